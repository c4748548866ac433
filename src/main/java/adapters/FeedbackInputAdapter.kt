package adapters

import N3.Adapter
import N3.Adapters
import N3.CustomScalarAdapters
import N3.Optional
import N3.f_2
import Q3.JsonReader
import Q3.JsonWriter
import app.api.FeedbackInput

/**
 * Serializes FeedbackInput for sending only. id, label and kind are always written; hasResponse
 * and type only when their Optional is Present.
 */
object FeedbackInputAdapter : Adapter<FeedbackInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedbackInput {
    // Never returns: this input type has no read path, so decoding one always throws.
    throw f_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedbackInput,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.id)
    writer.name("label")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.label)
    writer.name("kind")
    // kind is written as its raw string rather than through an enum adapter.
    writer.value(`value`.kind.rawValue)
    val `$hasResponse` = `value`.hasResponse
    if (`$hasResponse` is Optional.Present) {
      writer.name("hasResponse")
      Adapters.d(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, `$hasResponse`)
    }
    val `$type` = `value`.type
    if (`$type` is Optional.Present) {
      writer.name("type")
      Adapters.d(Adapters.nullable(TypeEnumAdapter)).toJson(writer, customScalarAdapters, `$type`)
    }
  }
}
