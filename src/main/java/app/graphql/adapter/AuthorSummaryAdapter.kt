/*
 * Converts a JSON author object with id, userName and avatar into a MyPostsQuery.Author, and back.
 * fromJson collects the fields into locals in whatever order they arrive and builds the value
 * after the loop. toJson writes all three fields in a fixed order. The object braces are left to
 * the obj wrapper that callers such as PostAdapter apply.
 */
package app.graphql.adapter

import app.community.graphql.MyPostsQuery
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object AuthorSummaryAdapter : Adapter<MyPostsQuery.Author> {
  /**
   * Each name's position is the index selectName returns, so reordering this list means
   * renumbering the when branches in fromJson.
   */
  val RESPONSE_NAMES = listOf(
    "id",
    "userName",
    "avatar",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): MyPostsQuery.Author {
    var _id: String? = null
    var _userName: String? = null
    var _avatar: String? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // id is the only required field: if it never arrived, checkNotNull throws
    // IllegalStateException, while a missing userName or avatar simply stays null.
    return MyPostsQuery.Author(
      id = checkNotNull(_id),
      userName = _userName,
      avatar = _avatar,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MyPostsQuery.Author,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("userName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
    writer.name("avatar")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
  }
}
