package app.feed.queries

import app.api.IntType
import app.api.PostResponseInfo
import app.community.tags.ScalarFieldTypeFactory
import app.graphql.TypedVariableFactory
import N3.q_2
import N3.s_2
import N3.y_2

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
