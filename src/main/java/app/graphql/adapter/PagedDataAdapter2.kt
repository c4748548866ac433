/*
 * Maps a page of comments to MidaVoQuery.Responses and back: a "data" array read entry by entry
 * through CommentAdapter, plus a "pagination" object read through PaginationAdapter2.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.nullable
import app.community.graphql.MidaVoQuery
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2

object PagedDataAdapter2: Adapter<MidaVoQuery.Responses> {
    
    /**
     * Positions here are the indexes selectName returns, 0 for "data" and 1 for "pagination", and
     * the when branches in fromJson use the same numbers.
     */
    val responseNames: List<String> = listOf("data",
                                             "pagination")
    
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters
    ): MidaVoQuery.Responses {
        var data: List<MidaVoQuery.Datum?>? = null
        var pagination: MidaVoQuery.Pagination? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // The array itself is not wrapped in nullable(), but each entry is, so [null,
                // {...}] yields a list whose first element is null.
                0 -> data = CommentAdapter.obj(false).nullable().list().fromJson(reader, customScalarAdapters) as List<MidaVoQuery.Datum?>?
                1 -> pagination = PaginationAdapter2.obj(false).fromJson(
                    reader,
                    customScalarAdapters
                ) as MidaVoQuery.Pagination?
                else -> break
            }
        }
        // Both fields are required, so a response missing either "data" or "pagination" makes the
        // matching !! throw NullPointerException.
        return MidaVoQuery.Responses(
            data = data!!,
            pagination = pagination!!
        )
    }
    
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MidaVoQuery.Responses
    ) {
        writer.name("data")
        CommentAdapter.obj(false).nullable().list().toJson(writer, customScalarAdapters,
                 value.data)
        writer.name("pagination")
        PaginationAdapter2.obj(false).toJson(
            writer,
            customScalarAdapters,
            value.pagination
        )
    }
}
