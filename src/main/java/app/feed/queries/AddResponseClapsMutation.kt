/*
 * Describes the addResponseClaps mutation as compiled selections. The field takes count and id
 * from operation variables and selects clapCount directly on its result, with no nested post
 * object. The selection list is declared first so that it is already set when mutation
 * initializes.
 */
package app.feed.queries

import app.api.IntType
import app.api.PostResponseInfo
import app.community.tags.ScalarFieldTypeFactory
import app.feed.queries.VariableFactory as TypedVariableFactory
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object AddResponseClapsMutation {
    val clapCountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("clapCount", ScalarFieldTypeFactory.forResponse(IntType.type, "clapCount", "name", "type")).build()
    )

    /**
     * count is bound to the variable clapCount, and id is bound to responseId.
     */
    val mutation: List<CompiledSelection> = listOf(
        CompiledField.Builder("addResponseClaps", PostResponseInfo.type).arguments(listOf(
                CompiledArgument("count", TypedVariableFactory.create(
                        "addResponseClaps",
                        "name",
                        PostResponseInfo.type,
                        "type",
                        "clapCount"
                    )),
                CompiledArgument("id", VariableFactory.createVariable("responseId", "id", "name"))
            )).selections(clapCountSelections).build()
    )
}
