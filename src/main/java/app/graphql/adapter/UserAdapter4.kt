/*
 * Converts SolbeNixQuery.Author between its Kotlin form and a four-key JSON object. toJson writes
 * id, userName, avatar and verified in that order. fromJson reads the keys in any order into
 * locals, then enforces the required ones when constructing the Author. The field layout matches
 * PostQuery.Author's adapter plus a Boolean verified flag.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

/**
 * Maps SolbeNixQuery.Author to and from JSON. id and verified are required, while userName
 * and avatar may be null.
 */
internal object UserAdapter4 : Adapter<SolbeNixQuery.Author> {
  /**
   * Indices 0 to 3 correspond to the when branches in fromJson. For example, the key verified
   * makes selectName return 3, which goes to BooleanAdapter.
   */
  val FIELD_NAMES = listOf("id", "userName", "avatar", "verified")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SolbeNixQuery.Author,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("userName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
    writer.name("avatar")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
    writer.name("verified")
    // BooleanAdapter is the non-null variant, so verified is always written as true or false.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.verified)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      SolbeNixQuery.Author {
    var _id: String? = null
    var _userName: String? = null
    var _avatar: String? = null
    var _verified: Boolean? = null
    // A duplicate key overwrites the earlier value, so the last occurrence wins.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // verified is read as a plain Boolean, and a JSON null here is not accepted as false.
        3 -> _verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in argument order: a missing id throws first, then a missing verified.
    // userName and avatar may stay null.
    return SolbeNixQuery.Author(
      id = _id!!,
      userName = _userName,
      avatar = _avatar,
      verified = _verified!!,
    )
  }
}
