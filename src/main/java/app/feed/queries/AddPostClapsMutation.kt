/*
 * Describes the addPostClaps mutation as Apollo compiled selections. The root field takes a count
 * and an id, both bound to operation variables, and selects the post together with its clapCount.
 * The lists are built from the innermost outward. Each list is declared before the list that nests
 * it, because object properties initialize in textual order.
 */
package app.feed.queries

import app.api.AddPostClapsOutputType
import app.api.IntType
import app.api.PostType
import app.community.tags.CompiledFieldTypeFactory
import app.community.tags.ScalarFieldTypeFactory
import app.feed.queries.VariableFactory as TypedVariableFactory
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object AddPostClapsMutation {
    val clapCountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("clapCount", ScalarFieldTypeFactory.forResponse(IntType.type, "clapCount", "name", "type")).build()
    )

    val postSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("post", CompiledFieldTypeFactory.compile(PostType.type, "post", "name", "type")).selections(clapCountSelections).build()
    )

    /**
     * The count argument reads the variable clapCount, because create returns a variable named
     * after its last argument. The id argument reads postId.
     */
    val mutation: List<CompiledSelection> = listOf(
        CompiledField.Builder("addPostClaps", AddPostClapsOutputType.type).arguments(listOf(
                CompiledArgument("count", TypedVariableFactory.create(
                        "addPostClaps",
                        "name",
                        AddPostClapsOutputType.type,
                        "type",
                        "clapCount"
                    )),
                CompiledArgument("id", VariableFactory.createVariable("postId", "id", "name"))
            )).selections(postSelections).build()
    )
}
