/*
 * Reads and writes the author object of the list query. fromJson collects id, userName, avatar and
 * verified by their index in RESPONSE_NAMES and builds a SolbeNixListQuery.Author when no listed
 * key is left, and toJson writes the four keys back in that same order.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AuthorAdapter : Adapter<SolbeNixListQuery.Author> {
  val RESPONSE_NAMES =
    listOf("id", "userName", "avatar", "verified")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SolbeNixListQuery.Author {
    var id: String? = null
    var userName: String? = null
    var avatar: String? = null
    var verified: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // id and verified are required and throw a NullPointerException through !! if the key
          // never appeared; userName and avatar stay null when they are absent or JSON null.
          return SolbeNixListQuery.Author(
              id = id!!,
              userName = userName,
              avatar = avatar ,
              verified = verified!!
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SolbeNixListQuery.Author,
  ) {
    // Only names and values are written here; the surrounding object braces come from the caller.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("userName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.userName)
    writer.name("avatar")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
    writer.name("verified")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.verified)
  }
}
