/*
 * Describes, as an Apollo compiled selection, the single newUserV2 field of an operation, so
 * response parsing and the normalized cache know its shape and arguments.
 */
package app.graphql

import app.community.tags.StringFormatter
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import app.api.BooleanType as CustomScalar

object NewUserQueryFields {
    /**
     * A leaf field with no sub-selections. Four arguments are bound to operation variables and
     * resolved on each call, while isInterlocutorSchool and isUserTemp are fixed to true and so
     * always join the field's cache key.
     */
    val newUserV2Selections : List<CompiledSelection> = listOf(
        CompiledField.Builder("newUserV2", StringFormatter.makeField(CustomScalar.scalarType, "newUserV2", "name", "type")).arguments(listOf(
                CompiledArgument("botflow", VariableFactory.createVariable("appVersion", "botflow", "name")),
                CompiledArgument("interlocutor", VariableFactory.createVariable("schoolIdList","interlocutor" , "name")),
                CompiledArgument("isInterlocutorSchool", true),
                CompiledArgument("isUserTemp", true),
                CompiledArgument("session", VariableFactory.createVariable("session", "session", "name")),
                CompiledArgument("user", VariableFactory.createVariable("user", "user", "name"))
            )).build()
    )
}
