/*
 * Maps the pagination object of the posts query to MyPostsQuery.Pagination and back; its only key,
 * nextCursor, is a nullable string.
 */
package app.graphql.adapter

import app.community.graphql.MyPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NextCursorAdapter : Adapter<MyPostsQuery.Pagination> {
  val RESPONSE_NAMES = listOf("nextCursor")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): MyPostsQuery.Pagination {
    var nextCursor: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> nextCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // nextCursor is optional: a missing key and a JSON null both give Pagination(nextCursor
          // = null), so callers cannot tell the two apart.
          return MyPostsQuery.Pagination(nextCursor = nextCursor)
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MyPostsQuery.Pagination,
  ) {
    writer.name("nextCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextCursor)
  }
}
