/*
 * Converts a paged result, made of a data array plus a pagination object, to PagedData.Result and
 * back. ContentItemAdapter decodes each array element through obj and list wrappers.
 * PaginationAdapter decodes the pagination object and in turn requires its offset and total.
 */
package app.graphql.adapter

import app.community.graphql.PagedData
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PagedDataAdapter : Adapter<PagedData.Result> {
  val RESPONSE_NAMES = listOf("data", "pagination")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PagedData.Result {
    var _data: List<PagedData.Data>? = null
    var _pagination: PagedData.Pagination? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list wrapper reads a whole JSON array; an empty array gives an empty list, which
        // still passes the checkNotNull below.
        0 -> _data = ContentItemAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        1 -> _pagination = PaginationAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either key was absent, checkNotNull throws
    // IllegalStateException.
    return PagedData.Result(
      data = checkNotNull(_data),
      pagination = checkNotNull(_pagination),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PagedData.Result,
  ) {
    writer.name("data")
    ContentItemAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.data)
    writer.name("pagination")
    PaginationAdapter.obj(false).toJson(writer, customScalarAdapters, value.pagination)
  }
}
