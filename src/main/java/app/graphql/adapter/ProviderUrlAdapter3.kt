/*
 * Converts LessonQuery.Media between JSON and Kotlin using two optional strings, provider and url.
 * Neither field is required: a key that is missing or null leaves its property null, so an empty
 * object reads as Media with both values null.
 */
package app.graphql.adapter

import app.community.graphql.LessonQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProviderUrlAdapter3 : Adapter<LessonQuery.Media> {
  val RESPONSE_NAMES: List<String> = listOf("provider", "url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonQuery.Media {
    var provider: String? = null
    var url: String? = null
    // Index 0 is provider and index 1 is url, following RESPONSE_NAMES, and any other result ends
    // the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> provider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LessonQuery.Media(
      provider = provider,
      url = url
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LessonQuery.Media) {
    // Both keys are always written, with JSON null for a null property, so the output always has
    // the same two keys.
    writer.name("provider")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
