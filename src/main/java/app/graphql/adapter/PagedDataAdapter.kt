package app.graphql.adapter

import app.community.graphql.PagedData

internal object PagedDataAdapter : Adapter<PagedData.Result> {
  val RESPONSE_NAMES = listOf("data", "pagination")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PagedData.Result {
    var _data: List<PagedData.Data?>? = null
    var _pagination: PagedData.Pagination? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Every element of data is parsed by ContentItemAdapter, and an empty list is accepted.
        0 -> _data = Adapters.list(Adapters.nonNull(ContentItemAdapter, false)).fromJson(reader, customScalarAdapters)
        1 -> _pagination = Adapters.nonNull(PaginationAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both data and pagination are required, so the absence of either throws
    // IllegalStateException. An empty data list still passes.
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
    Adapters.list(Adapters.nonNull(ContentItemAdapter, false)).toJson(writer, customScalarAdapters, value.data)
    writer.name("pagination")
    Adapters.nonNull(PaginationAdapter, false).toJson(writer, customScalarAdapters, value.pagination)
  }
}
