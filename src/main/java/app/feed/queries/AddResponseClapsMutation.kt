package app.feed.queries

import app.api.IntType
import app.api.PostResponseInfo
import app.community.tags.ScalarFieldTypeFactory
import app.feed.queries.VariableFactory as TypedVariableFactory
import com.apollographql.apollo3.api.CompiledArgument as q_2
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.CompiledSelection as y_2

/**
 * Properties initialize in declaration order, so clapCountSelections must stay declared above
 * mutation, which nests it.
 */
object AddResponseClapsMutation {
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

    /**
     * Unlike the post version, clapCount sits directly under addResponseClaps with no post level.
     * The responseId variable is paired with id.
     */
    val mutation: List<y_2> = listOf(
        s_2(
            "addResponseClaps",
            PostResponseInfo.type,
            null,
            emptyList(),
            listOf(
                q_2(
                    TypedVariableFactory.create(
                        "addResponseClaps",
                        "name",
                        PostResponseInfo.type,
                        "type",
                        "clapCount"
                    ), "count"
                ),
                q_2(VariableFactory.createVariable("responseId", "id", "name"), "id")
            ),
            clapCountSelections
        )
    )
}
