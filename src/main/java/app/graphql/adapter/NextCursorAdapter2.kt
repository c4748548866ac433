/*
 * Maps FeedQuery.Pagination to and from a JSON object holding one nullable nextCursor string.
 * toJson writes the key even when the cursor is null, and fromJson leaves the cursor null when the
 * key is absent or holds JSON null.
 */
package app.graphql.adapter

import app.community.graphql.FeedQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

internal object NextCursorAdapter2 : Adapter<FeedQuery.Pagination> {
  val FIELD_NAMES = listOf("nextCursor")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQuery.Pagination,
  ) {
    writer.name("nextCursor")
    // A null cursor is written as a JSON null, not left out, so the key is always present in the
    // output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextCursor)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      FeedQuery.Pagination {
    var _nextCursor: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _nextCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! check, so an object without nextCursor still yields a Pagination, with a null
    // cursor.
    return FeedQuery.Pagination(
      nextCursor = _nextCursor,
    )
  }
}
