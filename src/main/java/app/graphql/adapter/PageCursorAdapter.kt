/*
 * Converts the pagination part of the post response list query, which carries only an optional
 * cursor string. fromJson reads nextCursor by its index in RESPONSE_NAMES, and toJson writes it
 * back through the same nullable string adapter.
 */
package app.graphql.adapter

import app.community.graphql.PostResponseListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object PageCursorAdapter : Adapter<PostResponseListQuery.Pagination> {
    val RESPONSE_NAMES = listOf("nextCursor")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PostResponseListQuery.Pagination {
        var nextCursor: String? = null

        // When nextCursor is absent or JSON null, the result holds a null cursor rather than
        // failing, so callers must handle a null cursor.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nextCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PostResponseListQuery.Pagination(
            nextCursor = nextCursor
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostResponseListQuery.Pagination
    ) {
        writer.name("nextCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextCursor)
    }

}
