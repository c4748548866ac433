package app.graphql.adapter

import app.community.graphql.MyPostsQuery

internal object PostsDataAdapter : Adapter<MyPostsQuery.Data> {
  val RESPONSE_NAMES = listOf("posts")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): MyPostsQuery.Data {
    var _posts: MyPostsQuery.Posts? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // posts must not be JSON null. A key that never appears is caught below by checkNotNull,
        // which throws IllegalStateException.
        0 -> _posts = Adapters.nonNull(PageDataAdapter, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return MyPostsQuery.Data(
      posts = checkNotNull(_posts),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MyPostsQuery.Data,
  ) {
    writer.name("posts")
    Adapters.nonNull(PageDataAdapter, false).toJson(writer, customScalarAdapters, value.posts)
  }
}
