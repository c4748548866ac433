package app.graphql.adapter

import app.community.graphql.PostQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * PostQuery.Author is the same shape as the training-paper author but without verified. id is
 * required, while userName and avatar may be null.
 */
internal object AuthorAdapter2 : Adapter<PostQuery.Author> {
  /**
   * This order fixes the indexes 0 to 2 used in fromJson's when.
   */
  val FIELD_NAMES = listOf("id", "userName", "avatar")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PostQuery.Author,
  ) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("userName")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
    writer.name("avatar")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      PostQuery.Author {
    var _id: String? = null
    var _userName: String? = null
    var _avatar: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // id uses the non-null stringAdapter, unlike the two optional fields below.
        0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _userName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _avatar = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is checked with !!. An absent userName or avatar just stays null.
    return PostQuery.Author(
      id = _id!!,
      userName = _userName,
      avatar = _avatar,
    )
  }
}
