/*
 * Reads and writes the data object of MyPostsQuery, whose single required field posts is handed to
 * PageDataAdapter behind an obj wrapper.
 */
package app.graphql.adapter

import app.community.graphql.MyPostsQuery
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PostsDataAdapter : Adapter<MyPostsQuery.Data> {
  val RESPONSE_NAMES = listOf("posts")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): MyPostsQuery.Data {
    var _posts: MyPostsQuery.Posts? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // No nullable wrapper is applied here, unlike the author or media fields elsewhere; an
        // absent posts key leaves null and makes checkNotNull below throw IllegalStateException.
        0 -> _posts = PageDataAdapter.obj(false).fromJson(reader, customScalarAdapters)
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
    PageDataAdapter.obj(false).toJson(writer, customScalarAdapters, value.posts)
  }
}
