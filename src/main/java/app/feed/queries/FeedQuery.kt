/*
 * Describes, as nested selection lists, a GraphQL read of one author's published responses for a
 * feed, one cursor page at a time. Selections nest root → responsesField → dataSelections →
 * postSelections. postSelections in turn embeds the author's userFields and the parent post's
 * facetSelections, whose four facet lists each request only a label. Kotlin builds these object
 * properties top to bottom when FeedQuery is first used, so every list must be declared after the
 * lists it embeds. The operation has two variables, authorId and cursor; the status is fixed in
 * the query.
 */
package app.feed.queries

import app.api.AuthorType
import app.api.IdType
import app.api.IntType
import app.api.PaginatedResponseType
import app.api.PaginatedResponsesOutputType
import app.api.PostLevelFacetInfo
import app.api.PostOrientationFacetInfo
import app.api.PostResponseInfo
import app.api.PostSectorFacetInfo
import app.api.PostType
import app.api.StringType
import app.api.SubjectFacetType
import app.community.tags.ObjectFieldFactory
import app.community.tags.ScalarFieldFactory

object FeedQuery {

    /**
     * Author sub-selection: id goes through ScalarFieldFactory with a String type, while userName
     * and avatar pass StringType.type straight to Field.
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
     * The four label lists below are separate but identical, so editing one changes only the facet
     * group that embeds it in facetSelections.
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
     * Fields of the post each response belongs to. The four facet fields are built by
     * FacetsFieldFactory from each facet's definition, not by ObjectFieldFactory, and each gets
     * its own label-only list.
     */
    val facetSelections = listOf(
        GraphQLTypes.Field("id", ScalarFieldFactory.makeField(IdType.type, "id")),
        GraphQLTypes.Field("title", ScalarFieldFactory.makeField(StringType.type, "title")),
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
     * Per-response fields. This must stay above dataSelections: if it were moved below,
     * dataSelections would capture a null list while the object initializes.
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
        GraphQLTypes.Field(
            "post",
            ObjectFieldFactory.makeField(PostType.type, "post"),
            selections = facetSelections
        )
    )

    /**
     * nextCursor is the only pagination value requested, so it is all the response gives about the
     * following page.
     */
    val nextCursorSelections = listOf(
        GraphQLTypes.Field("nextCursor", StringType.type)
    )

    /**
     * data is built by FacetsFieldFactory from PostResponseInfo.definition, the same way as the
     * facet lists, while pagination goes through ObjectFieldFactory.
     */
    val dataSelections = listOf(
        GraphQLTypes.Field("data", FacetsFieldFactory.makeFacetsField(PostResponseInfo.definition, "data"), selections = postSelections),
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
     * Root field. The argument map nests filter (status fixed to PUBLISHED, authorId from a
     * variable) and pagination (cursor from a variable), and the map is paired with the name
     * params. A caller must supply exactly these two variables.
     */
    val responsesField = listOf(
        GraphQLTypes.Field(
            name = "responses",
            type = ObjectFieldFactory.makeField(PaginatedResponsesOutputType.type, "responses"),
            arguments = listOf(
                GraphQLTypes.Argument(
                    mapOf(
                        "filter" to mapOf(
                            "status" to "PUBLISHED",
                            "authorId" to GraphQLTypes.Variable("authorId")
                        ),
                        "pagination" to mapOf(
                            "cursor" to GraphQLTypes.Variable("cursor")
                        )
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
