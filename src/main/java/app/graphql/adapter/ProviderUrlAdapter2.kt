/*
 * Converts SolbeNixQuery.Media to and from a JSON object with the keys provider and url. toJson
 * writes both keys, as JSON null when a value is null. fromJson reads whichever keys arrive, in
 * any order, and builds the Media without any required-field check.
 */
package app.graphql.adapter

import app.community.graphql.SolbeNixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * SolbeNixQuery.Media with provider and url, both nullable, so no field is required.
 */
internal object ProviderUrlAdapter2 : Adapter<SolbeNixQuery.Media> {
  /**
   * provider is index 0 and url is index 1. The when branches below depend on this order, so
   * reordering the list swaps the two fields.
   */
  val FIELD_NAMES = listOf("provider", "url")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SolbeNixQuery.Media,
  ) {
    writer.name("provider")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      SolbeNixQuery.Media {
    var _provider: String? = null
    var _url: String? = null
    // An object that holds only url ends the loop with _provider still null, which is a valid
    // Media.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _provider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are passed through as they were read, so an empty JSON object gives a Media with
    // two nulls.
    return SolbeNixQuery.Media(
      provider = _provider,
      url = _url,
    )
  }
}
