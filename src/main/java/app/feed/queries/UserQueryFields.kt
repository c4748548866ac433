/*
 * Builds a minimal user query that selects only firstName. The client argument comes from an
 * operation variable, while platform stays fixed to Android.
 */
package app.feed.queries

import app.api.StringType
import app.api.UserType
import app.feed.queries.VariableFactory as TypedVariableFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object UserQueryFields {
    val firstNameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("firstName", StringType.type).build()
    )

    /**
     * create returns a variable named after its last argument, so client is bound to the variable
     * client.
     */
    val userSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("user", UserType.type).arguments(listOf(
                CompiledArgument("client", TypedVariableFactory.create("user", "name", UserType.type, "type", "client")),
                CompiledArgument("platform", "Android")
            )).selections(firstNameSelections).build()
    )
}
