/*
 * Describes a single Apollo query that fetches one author's published posts, one page at a time.
 * The query's variables are the author id and an optional cursor. The nested data classes mirror
 * the response shape: a list of posts, each with its author and facet labels, plus the cursor for
 * the next page. Apollo calls serializeVariables to write the variables and parses the reply with
 * adapter(). rootField() and document() describe the same selection.
 */
package app.community.graphql

import app.api.ItemType
import app.api.QueryRootType
import app.feed.queries.PostQueries
import app.graphql.adapter.PostsDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

data class MyPostsQuery(
    val authorId: String,
    val cursor: Optional<String?>,
) : Query<MyPostsQuery.Data> {
    data class Pagination(
        val nextCursor: String?,
    )

    data class OrientationsFacet(
        val label: String,
    )

    data class SectorFacet(
        val label: String,
    )

    data class SubjectFacet(
        val label: String,
    )

    data class LevelFacet(
        val label: String,
    )

    data class Author(
        val id: String,
        val userName: String?,
        val avatar: String?,
    )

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
        val orientationsFacets: List<OrientationsFacet>,
        val sectorFacets: List<SectorFacet>,
        val subjectFacets: List<SubjectFacet>,
        val levelFacets: List<LevelFacet>,
    )

    data class Posts(
        val data: List<Post>,
        val pagination: Pagination,
    ) {
        /**
         * This is an alias for data, so callers can read the page as items.
         */
        val items: List<Post> get() = data
    }

    data class Data(
        val posts: Posts,
    ) : Query.Data

    /**
     * The selections come from PostQueries.postsQuery, which should match the fields written in
     * document() below.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryRootType.type
    ).selections(selections = PostQueries.postsQuery).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // authorId is non-null and is always written, matching the required String! variable.
        writer.name("authorId")
        StringAdapter.toJson(writer, customScalarAdapters, authorId)

        // An Absent cursor leaves the variable out entirely, while Present(null) writes an
        // explicit null. For the first page, pass Absent or Present(null); for later pages, pass
        // the previous page's nextCursor.
        if (cursor is Optional.Present) {
            writer.name("cursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, cursor)
        }
    }

    /**
     * PostsDataAdapter reads the response into Data. Any field added to the document must also be
     * handled there.
     */
    override fun adapter(): Adapter<Data> = PostsDataAdapter.obj(false)

    /**
     * The status filter is fixed to PUBLISHED, the order to LAST_ACTIVITY, and the facets to an
     * empty list. Only authorId and cursor change between requests.
     */
    override fun document(): String =
        """query MyPostsQuery(${"$"}authorId: String!, ${"$"}cursor: String) { posts(params: { filter: { status: PUBLISHED authorId: ${"$"}authorId }  order: LAST_ACTIVITY facets: [] pagination: { cursor: ${"$"}cursor }  } ) { data { id type title textPreview text imagePreview author { id userName avatar } clapCount responsesCount publishedAt orientationsFacets { label } sectorFacets { label } subjectFacets { label } levelFacets { label } } pagination { nextCursor } } }"""

    /**
     * This is a constant operation identifier that Apollo reports together with name().
     */
    override fun id(): String = "77eaa42445acc872f9170ab1841af375662611859d8cff7863ed3416461e31ad"

    override fun name(): String = "MyPostsQuery"
}
