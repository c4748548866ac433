/*
 * Describes a GraphQL read of a single post fetched by its postId variable, covering the post's
 * own fields, its author and four facet groups. postByIdField is the only root field. Its
 * postSelections embed userFields and the four label lists, so those must stay declared above it,
 * because Kotlin initializes object properties in order. Unlike the response queries, the facets
 * sit directly on the post, and the post also carries type and responsesCount.
 */
package app.feed.queries

import app.api.AuthorType
import app.api.IdType
import app.api.IntType
import app.api.ItemType
import app.api.PostLevelFacetInfo
import app.api.PostOrientationFacetInfo
import app.api.PostSectorFacetInfo
import app.api.PostType
import app.api.StringType
import app.api.SubjectFacetType
import app.community.tags.ObjectFieldFactory
import app.community.tags.ScalarFieldFactory

object PostByIdQuery {

    /**
     * Author sub-selection with the same shape as in the other queries: id is typed String via
     * ScalarFieldFactory, and userName and avatar are plain String fields.
     */
    val userFields = listOf(
        GraphQLTypes.Field(
            "id",
            ScalarFieldFactory.makeField(StringType.type, "id"),
        ),
        GraphQLTypes.Field("userName", StringType.type),
        GraphQLTypes.Field("avatar", StringType.type)
    )

    /**
     * Four identical label-only lists, one per facet group, each used by exactly one facet field
     * in postSelections.
     */
    val orientationSelections = listOf(
        GraphQLTypes.Field("label", ScalarFieldFactory.makeField(StringType.type, "label"))
    )

    val sectorSelections = listOf(
        GraphQLTypes.Field("label", ScalarFieldFactory.makeField(StringType.type, "label"))
    )

    val subjectSelections = listOf(
        GraphQLTypes.Field("label", ScalarFieldFactory.makeField(StringType.type, "label"))
    )

    val levelSelections = listOf(
        GraphQLTypes.Field("label", ScalarFieldFactory.makeField(StringType.type, "label"))
    )

    /**
     * Post fields: type uses ItemType.type directly, responsesCount is an Int like clapCount, and
     * each facet field comes from FacetsFieldFactory with a label-only sub-selection.
     */
    val postSelections = listOf(
        GraphQLTypes.Field("id", ScalarFieldFactory.makeField(IdType.type, "id")),
        GraphQLTypes.Field("title", ScalarFieldFactory.makeField(StringType.type, "title")),
        GraphQLTypes.Field("type", ItemType.type),
        GraphQLTypes.Field("text", ScalarFieldFactory.makeField(StringType.type, "text")),
        GraphQLTypes.Field("author", AuthorType.type, selections = userFields),
        GraphQLTypes.Field(
            "clapCount",
            ScalarFieldFactory.makeField(IntType.type, "clapCount")
        ),
        GraphQLTypes.Field("publishedAt", StringType.type),
        GraphQLTypes.Field(
            "responsesCount",
            ScalarFieldFactory.makeField(
                IntType.type,
                "responsesCount"
            )
        ),
        GraphQLTypes.Field(
            "orientationsFacets",
            FacetsFieldFactory.makeFacetsField(PostOrientationFacetInfo.definition, "orientationsFacets"),
            selections = orientationSelections
        ),
        GraphQLTypes.Field(
            "sectorFacets",
            FacetsFieldFactory.makeFacetsField(PostSectorFacetInfo.definition, "sectorFacets"),
            selections = sectorSelections
        ),
        GraphQLTypes.Field(
            "subjectFacets",
            FacetsFieldFactory.makeFacetsField(SubjectFacetType.definition, "subjectFacets"),
            selections = subjectSelections
        ),
        GraphQLTypes.Field(
            "levelFacets",
            FacetsFieldFactory.makeFacetsField(PostLevelFacetInfo.definition, "levelFacets"),
            selections = levelSelections
        )

    )

    /**
     * Root field postById. Its one argument maps id to the postId variable and is paired with the
     * name params, so postId is the only variable this operation needs.
     */
    val postByIdField = listOf(
        GraphQLTypes.Field(
            name = "postById",
            type = ObjectFieldFactory.makeField(PostType.type, "postById"),
            arguments = listOf(
                GraphQLTypes.Argument(
                    mapOf("id" to GraphQLTypes.Variable("postId")),
                    "params"
                )
            ),
            selections = postSelections
        ),
    )



}
