/*
 * Describes a GraphQL read of the published responses to one post, one cursor page at a time. root
 * exposes responsesField, whose data items use postSelections (with the author's userFields) and
 * whose pagination asks only for nextCursor. Each list must stay declared after the lists it
 * embeds, since Kotlin initializes object properties in order.
 */
package app.feed.queries

import app.api.AuthorType
import app.api.IdType
import app.api.IntType
import app.api.PaginatedResponseType
import app.api.PaginatedResponsesOutputType
import app.api.PostResponseInfo
import app.api.StringType
import app.community.tags.ObjectFieldFactory
import app.community.tags.ScalarFieldFactory

object PostResponsesQuery {

    val userFields = listOf(
        GraphQLTypes.Field(
            "id",
            ScalarFieldFactory.makeField(StringType.type, "id"),
        ),
        GraphQLTypes.Field("userName", StringType.type),
        GraphQLTypes.Field("avatar", StringType.type)
    )

    /**
     * Per-response fields. Unlike FeedQuery, there is no nested post or facet selection, because
     * every response here is filtered to the single post given by postId.
     */
    val postSelections = listOf(
        GraphQLTypes.Field(
            "id",
            ScalarFieldFactory.makeField(IdType.type, "id")
        ),
        GraphQLTypes.Field(
            "text",
            ScalarFieldFactory.makeField(StringType.type, "text")
        ),
        GraphQLTypes.Field(
            "clapCount",
            ScalarFieldFactory.makeField(IntType.type, "clapCount")
        ),
        GraphQLTypes.Field("publishedAt", StringType.type),
        GraphQLTypes.Field("author", AuthorType.type, selections = userFields),
    )

    val nextCursorSelections = listOf(
        GraphQLTypes.Field("nextCursor", StringType.type)
    )

    /**
     * data comes from FacetsFieldFactory with PostResponseInfo.definition, while pagination goes
     * through ObjectFieldFactory and selects only nextCursor.
     */
    val dataSelections = listOf(
        GraphQLTypes.Field(
            "data",
            FacetsFieldFactory.makeFacetsField(PostResponseInfo.definition, "data"),
            selections = postSelections
        ),
        GraphQLTypes.Field(
            "pagination",
            ObjectFieldFactory.makeField(
                PaginatedResponseType.type,
                "pagination"
            ),
            selections = nextCursorSelections
        )
    )

    /**
     * Here the field type is PaginatedResponsesOutputType.type passed directly, not through
     * ObjectFieldFactory as in FeedQuery. The filter fixes status to PUBLISHED and takes postId
     * from a variable. The cursor variable is named paginationCursor, not cursor, so callers must
     * supply postId and paginationCursor.
     */
    val responsesField = listOf(
        GraphQLTypes.Field(
            name = "responses",
            type = PaginatedResponsesOutputType.type,
            arguments = listOf(
                GraphQLTypes.Argument(
                    mapOf(
                        "filter" to mapOf(
                            "postId" to GraphQLTypes.Variable("postId"),
                            "status" to "PUBLISHED"
                        ),
                        "pagination" to mapOf("cursor" to GraphQLTypes.Variable("paginationCursor"))
                    ),
                    "params"
                )
            ),
            selections = dataSelections
        ),
    )


    /** The operation's root selections. */
    val root: List<com.apollographql.apollo3.api.CompiledSelection> get() = responsesField
}
