/*
 * Writes a FeedbackInput as JSON object fields for a request and refuses to read one. id, label
 * and kind are written every time, with kind as its enum rawValue. hasResponse and type appear
 * only when Present, and Present(null) is written as null. For example, an Absent hasResponse and
 * a Present(null) type yield id, label, kind and "type": null.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.FeedbackInput
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object FeedbackInputAdapter : Adapter<FeedbackInput> {
  /**
   * This is an input-only type, so parsing it from a response throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedbackInput {
    throw IllegalStateException("Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedbackInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.id)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.label)
    writer.name("kind")
    writer.value(`value`.kind.rawValue)
    val `$hasResponse` = `value`.hasResponse
    if (`$hasResponse` is Optional.Present) {
      writer.name("hasResponse")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, `$hasResponse`)
    }
    val `$type` = `value`.type
    if (`$type` is Optional.Present) {
      writer.name("type")
      // The item type reuses TypeEnumAdapter, made nullable so that an explicit null is written as
      // JSON null.
      TypeEnumAdapter.nullable().present().toJson(writer, customScalarAdapters, `$type`)
    }
  }
}
