package app.graphql.adapter

import app.community.graphql.FeedQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * FeedQuery.Posts pairs a required list of posts with required pagination.
 */
internal object PageAdapter : Adapter<FeedQuery.Posts> {
  val FIELD_NAMES = listOf("data", "pagination")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQuery.Posts,
  ) {
    writer.name("data")
    // Neither the list nor its elements are wrapped in nullable. Each element is a non-null object
    // written by PostAdapter3.
    Adapters.list(Adapters.obj(PostAdapter3,
        false)).toJson(writer, customScalarAdapters, value.data)
    writer.name("pagination")
    Adapters.obj(NextCursorAdapter2,
        false).toJson(writer, customScalarAdapters, value.pagination)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      FeedQuery.Posts {
    var _data: List<FeedQuery.Data>? = null
    var _pagination: FeedQuery.Pagination? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _data = Adapters.list(Adapters.obj(PostAdapter3,
            false)).fromJson(reader, customScalarAdapters) 
        // The pagination object is parsed by NextCursorAdapter2 into FeedQuery.Pagination.
        1 -> _pagination = Adapters.obj(NextCursorAdapter2,
            false).fromJson(reader, customScalarAdapters) 
        else -> break
      }
    }
    // Both data and pagination must have been read. If either is missing, a NullPointerException
    // is thrown.
    return FeedQuery.Posts(
      data = _data!!,
      pagination = _pagination!!,
    )
  }
}
