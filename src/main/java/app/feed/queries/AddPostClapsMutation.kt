package app.feed.queries

import app.api.AddPostClapsOutputType
import app.api.IntType
import app.api.PostType
import app.community.tags.CompiledFieldTypeFactory
import app.community.tags.ScalarFieldTypeFactory
import app.feed.queries.VariableFactory as TypedVariableFactory
import com.apollographql.apollo3.api.CompiledArgument as q_2
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.CompiledSelection as y_2

/**
 * Properties initialize in declaration order, so clapCountSelections and postSelections must stay
 * above mutation. The nesting runs mutation, then post, then clapCount.
 */
object AddPostClapsMutation {
    val clapCountSelections: List<y_2> = listOf(
        s_2(
            "clapCount",
            ScalarFieldTypeFactory.forResponse(IntType.type, "clapCount", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    val postSelections: List<y_2> = listOf(
        s_2(
            "post",
            CompiledFieldTypeFactory.compile(PostType.type, "post", "name", "type"),
            null,
            emptyList(),
            emptyList(),
            clapCountSelections
        )
    )

    /**
     * The typed addPostClaps value is paired with count, and the postId variable with id.
     */
    val mutation: List<y_2> = listOf(
        s_2(
            "addPostClaps",
            AddPostClapsOutputType.type,
            null,
            emptyList(),
            listOf(
                q_2(
                    TypedVariableFactory.create(
                        "addPostClaps",
                        "name",
                        AddPostClapsOutputType.type,
                        "type",
                        "clapCount"
                    ), "count"
                ),
                q_2(VariableFactory.createVariable("postId", "id", "name"), "id")
            ),
            postSelections
        )
    )
}
