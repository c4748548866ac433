package app.graphql.adapter

import app.community.graphql.FeedQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * FeedQuery.Pagination holds a single nullable nextCursor.
 */
internal object NextCursorAdapter2 : Adapter<FeedQuery.Pagination> {
  val FIELD_NAMES = listOf("nextCursor")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQuery.Pagination,
  ) {
    writer.name("nextCursor")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.nextCursor)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      FeedQuery.Pagination {
    var _nextCursor: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // nullableStringAdapter lets the cursor arrive as null without failing.
        0 -> _nextCursor = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing is required here, so an empty object still yields a Pagination with nextCursor null.
    return FeedQuery.Pagination(
      nextCursor = _nextCursor,
    )
  }
}
