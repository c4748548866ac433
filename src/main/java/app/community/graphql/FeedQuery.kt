/*
 * Describes the paged feed request as an Apollo query. It writes the facet list and an optional
 * cursor as variables, sends QUERY_DOCUMENT, and reads the reply through PostsAdapter into the
 * nested Data, Posts and Post classes. Only published posts are requested, ordered by last
 * activity, as fixed in the document text.
 */
package app.community.graphql

import adapters.FeedbackInputAdapter
import app.api.FeedbackInput
import app.api.ItemType
import app.api.QueryRootType
import app.feed.queries.PostsQuery
import app.graphql.adapter.PostsAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonWriter

data class FeedQuery(
    val facets: ArrayList<FeedbackInput>,
    val cursor: Optional<String?>
) : Query<FeedQuery.Data> {

    /**
     * The compiled tree reuses PostsQuery.postsSelections, so the fields it describes must stay in
     * step with the ones QUERY_DOCUMENT asks for; change the two together.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = QueryRootType.type
        ).selections(selections = PostsQuery.postsSelections).build()
    }

    /**
     * Facets are always written, so an empty list goes out as [] rather than being left out, which
     * the non-null $facets type in the document needs.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("facets")
        FeedbackInputAdapter.obj().list().toJson(writer = writer, customScalarAdapters = customScalarAdapters,
                value = facets)

        // An Absent cursor leaves the variable out entirely, which is what fetchFeedPage passes
        // for a null cursor; Present(null) would still write an explicit null.
        if (cursor is Optional.Present) {
            writer.name("cursor")
            NullableStringAdapter.present().toJson(writer = writer,
                    customScalarAdapters = customScalarAdapters, value = cursor)
        }
    }

    override fun adapter(): Adapter<Data> = PostsAdapter.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = QUERY_DOCUMENT

    override fun name(): String = OPERATION_NAME

    data class Data(
        val posts: Posts
    ) : Query.Data

    data class Posts(
        val data: List<Post?>,
        val pagination: Pagination
    )

    /**
     * Property names and nullability mirror the data selection in QUERY_DOCUMENT, one property per
     * selected field; entries of Posts.data may themselves be null.
     */
    data class Post(
        val id: String,
        val type: ItemType?,
        val title: String,
        val textPreview: String,
        val text: String,
        val imagePreview: String?,
        val author: Author?,
        val clapCount: Int,
        val responsesCount: Int,
        val publishedAt: String?,
        val orientationsFacets: List<OrientationsFacet?>,
        val sectorFacets: List<SectorFacet?>,
        val subjectFacets: List<SubjectFacet?>,
        val levelFacets: List<LevelFacet?>
    )

    data class Author(
        val id: String,
        val userName: String?,
        val avatar: String?
    )

    data class OrientationsFacet(
        val label: String
    )

    data class SectorFacet(
        val label: String
    )

    data class SubjectFacet(
        val label: String
    )

    data class LevelFacet(
        val label: String
    )

    /**
     * nextCursor is the only pagination field selected; passing it back as cursor fills the
     * pagination argument of a later FeedQuery.
     */
    data class Pagination(
        val nextCursor: String?
    )

    companion object {
        const val OPERATION_ID: String = "95fbc9b59ac070f82bdd3c5e260c38fd03b168909532305098d4db9dbea7326a"

        const val QUERY_DOCUMENT: String = "query FeedQuery(\$facets: [FacetUnionInput!]!, \$cursor: String) { posts(params: { filter: { status: PUBLISHED }  order: LAST_ACTIVITY facets: \$facets pagination: { cursor: \$cursor }  } ) { data { id type title textPreview text imagePreview author { id userName avatar } clapCount responsesCount publishedAt orientationsFacets { label } sectorFacets { label } subjectFacets { label } levelFacets { label } } pagination { nextCursor } } }"

        val OPERATION_NAME: String = "FeedQuery"
    }
}
