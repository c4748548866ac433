/*
 * Reads and writes one page of post responses: a required list of response objects decoded by
 * CommentAdapter2 and a required pagination object decoded by PageCursorAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.community.graphql.PostResponseListQuery

object PostsPageAdapter : Adapter<PostResponseListQuery.Responses> {
    @JvmField
    val RESPONSE_NAMES = listOf("data", "pagination")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostResponseListQuery.Responses {
        var responseItems: List<PostResponseListQuery.ResponseObj>? = null
        var pagination: PostResponseListQuery.Pagination? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No nullable() wrapper appears at either level, unlike the lesson lists, so both
                // the array and each of its items are read as non-null.
                0 -> responseItems = CommentAdapter2.obj(false).list().fromJson(reader, customScalarAdapters)
                1 -> pagination = PageCursorAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so a response missing data or pagination throws
        // NullPointerException at the matching !!.
        return PostResponseListQuery.Responses(
            data = responseItems!!,
            pagination = pagination!!
        )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, data before pagination.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostResponseListQuery.Responses) {
        writer.name("data")
        CommentAdapter2.obj(false).list().toJson(writer, customScalarAdapters, value.responseItems)
        writer.name("pagination")
        PageCursorAdapter.obj(false).toJson(writer, customScalarAdapters, value.pagination)
    }
}
