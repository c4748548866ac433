/*
 * Describes a GraphQL query that fetches one page of published responses by a given author, with
 * each response's author, its post and the post's facet labels. Apollo calls serializeVariables to
 * write authorId and, only when it is supplied, cursor into the request. document() and id()
 * return the text and identifier held in the companion, and adapter() turns the JSON reply into
 * the nested Data classes. Pagination.nextCursor comes back beside the page of data.
 */
package app.community.graphql

import app.api.QueryRootType
import app.feed.queries.FeedQuery
import app.graphql.adapter.ResponsesAdapter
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

// Type: Query
data class MidaVoQuery(
    val authorId: String,
    val cursor: Optional<String?>
) : Query<MidaVoQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("authorId")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            authorId
        )
        // An Absent cursor leaves the key out of the variables entirely, while Present(null)
        // writes an explicit null; the query declares cursor as a nullable String, so it accepts
        // both.
        if (cursor is Optional.Present) {
            writer.name("cursor")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, cursor)
        }
    }

    /**
     * Parsing of the reply is handed to ResponsesAdapter, wrapped by obj() so that it reads a JSON
     * object.
     */
    override fun adapter(): Adapter<Data> = ResponsesAdapter.obj()

    override fun id(): String = OPERATION_ID

    /**
     * Builds the root field named data on the query root type, reusing the selection set defined
     * in FeedQuery.root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootType.type)
        .selections(FeedQuery.root)
        .build()

    override fun name(): String = OPERATION_NAME

    data class Data(
        val responses: Responses
    ) : Query.Data

    /**
     * Entries of data are nullable, so a page can hold gaps that callers have to filter out.
     */
    data class Responses(
        val data: List<Data1?>,
        val pagination: Pagination
    )

    data class Data1(
        val id: String,
        val text: String,
        val clapCount: Int,
        val publishedAt: String?,
        val author: Author?,
        val post: Post
    )

    data class Author(
        val id: String,
        val userName: String?,
        val avatar: String?
    )

    data class Post(
        val id: String,
        val title: String,
        val orientationsFacets: List<OrientationsFacet>,
        val sectorFacets: List<SectorFacet>,
        val subjectFacets: List<SubjectFacet>,
        val levelFacets: List<LevelFacet>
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

    data class Pagination(
        val nextCursor: String?
    )

    companion object {
        const val OPERATION_ID: String = "b0023d39012f56f6649a14e4efbc86a0c5c5d33e97043dea7092bc3b0c63634f"

        /**
         * The status filter is fixed to PUBLISHED in the text, so only authorId and cursor change
         * between calls; the field names here must match the properties of Data1, Author and Post
         * for parsing to line up.
         */
        const val QUERY_DOCUMENT: String = "query MidaVoQuery(" +
                "${'$'}authorId: String!, ${'$'}cursor: String) { " +
                "responses(params: { filter: { status: PUBLISHED authorId: ${'$'}authorId } " +
                " pagination: { cursor: ${'$'}cursor }  } ) { data { id text " +
                "clapCount publishedAt author { id userName " +
                "avatar } post { id title " +
                "orientationsFacets { label } sectorFacets { " +
                "label } " +
                "subjectFacets { label } levelFacets { label " +
                "} } } pagination { nextCursor } } }"

        val OPERATION_DOCUMENT: String = QUERY_DOCUMENT

        const val OPERATION_NAME: String = "MidaVoQuery"
    }

    typealias MidaVoData = Data
    typealias Response = Data1
    typealias Datum = Data1
}
