/*
 * Builds a GraphQL query that fetches the published responses to one post, one page at a time. The
 * caller supplies the post id and, for later pages, a cursor such as the Pagination.nextCursor of
 * an earlier result. serializeVariables writes these as the operation's variables, and document
 * and id give the text and identifier sent with them. The JSON reply is parsed by the adapter into
 * Data, which nests the list of responses with the next cursor. rootField supplies the field
 * selections Apollo uses to normalize the result.
 */
package app.community.graphql

import app.api.QueryRootType
import app.feed.queries.PostResponsesQuery
import app.graphql.adapter.ResponsesAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Optional.Absent keeps the cursor out of the request entirely, whereas a plain nullable String
 * could only send null.
 */
data class PostResponseListQuery(val postId:String,val paginationCursor:Optional<String>    //paginationCursor is Optional
) : Query<PostResponseListQuery.Data> {
    /**
     * The identifier is returned as a fixed literal and is not computed here from
     * OPERATION_DOCUMENT.
     */
    override fun id(): String = "51771aa66688978ba1a7c5d246c872b965f8939ffccaed05311717fcb09f01b7"
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = "PostResponseListQuery"
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("postId")
        StringAdapter.toJson(writer, customScalarAdapters, postId)
        // The cursor is only written when a value is present
        if (paginationCursor is Optional.Present) {
            writer.name("paginationCursor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, paginationCursor)
        }
    }

    override fun adapter(): Adapter<Data> = ResponsesAdapter2.obj(false)

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryRootType.type)
        .selections(PostResponsesQuery.root)
        .build()

    data class Data(val responses: Responses) : Query.Data

    /**
     * The page of entries and the cursor for the following page arrive together in one Responses
     * value.
     */
    data class Responses(val data: List<Data1>, val pagination: Pagination)

    data class Data1(
        val id: String,
        val text: String,
        val clapCount: Int,
        val publishedAt: String?,
        val author: Author?,
    )

    data class Author(val id: String, val userName: String?, val avatar: String?)

    /**
     * nextCursor may be null; wrapping it in Optional.Present sends an explicit null cursor rather
     * than omitting it.
     */
    data class Pagination(val nextCursor: String?)


    companion object {
         /**
          * postId is declared required and paginationCursor nullable, and the filter fixes status
          * to PUBLISHED, so no variable value can request responses of another status.
          */
         private const val OPERATION_DOCUMENT = "query PostResponseListQuery(${'$'}postId: String!, ${'$'}paginationCursor: String) { responses(params: { filter: { postId: ${'$'}postId status: PUBLISHED }  pagination: { cursor: ${'$'}paginationCursor }  } ) { data { id text clapCount publishedAt author { id userName avatar } } pagination { nextCursor } } }"
     }

    /**
     * Response and ResponseObj both alias Data1, so all three names denote one type.
     */
    typealias Response = Data1

    typealias ResponseObj = Data1
}
