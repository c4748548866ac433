/*
 * Converts PostQuery.Author to and from a JSON object with the keys id, userName and avatar.
 * toJson writes the three pairs in a fixed order. fromJson accepts them in any order, keeps each
 * in a local variable, and builds the Author only once the key loop ends. A missing id fails at
 * construction, while a missing userName or avatar simply stays null.
 */
package app.graphql.adapter

import app.community.graphql.PostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

internal object AuthorAdapter2 : Adapter<PostQuery.Author> {
  /**
   * The position of each name must match its branch in fromJson, so the key avatar makes
   * selectName return 2, which fills _avatar.
   */
  val FIELD_NAMES = listOf("id", "userName", "avatar")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PostQuery.Author,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("userName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
    writer.name("avatar")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      PostQuery.Author {
    var _id: String? = null
    var _userName: String? = null
    var _avatar: String? = null
    // Each pass reads one key and its value. A repeated key overwrites the earlier value, so the
    // last one wins.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If id was never seen, _id!! throws a NullPointerException instead of returning an Author
    // without an id.
    return PostQuery.Author(
      id = _id!!,
      userName = _userName,
      avatar = _avatar,
    )
  }
}
