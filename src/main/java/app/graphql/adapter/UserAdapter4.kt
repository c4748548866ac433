package app.graphql.adapter

import app.community.graphql.SolbeNixQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * Maps SolbeNixQuery.Author to and from JSON. id and verified are required, while userName
 * and avatar may be null.
 */
internal object UserAdapter4 : Adapter<SolbeNixQuery.Author> {
  /**
   * These positions are the indexes fromJson matches on. Reordering or inserting a name must be
   * mirrored in the when branches.
   */
  val FIELD_NAMES = listOf("id", "userName", "avatar", "verified")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SolbeNixQuery.Author,
  ) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("userName")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
    writer.name("avatar")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
    writer.name("verified")
    Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.verified)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      SolbeNixQuery.Author {
    var _id: String? = null
    var _userName: String? = null
    var _avatar: String? = null
    var _verified: Boolean? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _userName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _avatar = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _verified = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id or verified throws NullPointerException here, so a partial Author is never
    // returned.
    return SolbeNixQuery.Author(
      id = _id!!,
      userName = _userName,
      avatar = _avatar,
      verified = _verified!!,
    )
  }
}
