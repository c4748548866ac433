/*
 * Reads and writes the pagination object used by PagedDataAdapter, which holds two required
 * integers, offset and total.
 */
package app.graphql.adapter

import app.community.graphql.PagedData
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PaginationAdapter : Adapter<PagedData.Pagination> {
  /**
   * Order matters: in fromJson, selectName index 0 means offset and index 1 means total.
   */
  val RESPONSE_NAMES = listOf("offset", "total")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PagedData.Pagination {
    var _offset: Int? = null
    var _total: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _offset = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _total = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both values must have appeared; for input {"offset": 20} the !! on total throws
    // NullPointerException. Values are otherwise taken as given, so offset 20 with total 0 builds
    // without error.
    return PagedData.Pagination(
      offset = _offset!!,
      total = _total!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PagedData.Pagination,
  ) {
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("total")
    IntAdapter.toJson(writer, customScalarAdapters, value.total)
  }
}
