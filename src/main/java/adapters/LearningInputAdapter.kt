package adapters

import N3.Adapter
import N3.Adapters
import N3.CustomScalarAdapters
import N3.Optional
import N3.f_2
import Q3.JsonReader
import Q3.JsonWriter
import app.api.LessonProgressInput

/**
 * Writes progress for one lesson. status and product are required and always written as raw
 * strings; the other keys only when Present.
 */
object LearningInputAdapter : Adapter<LessonProgressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonProgressInput {
    throw f_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LessonProgressInput,
  ) {
    val `$learningId` = `value`.learningId
    if (`$learningId` is Optional.Present) {
      // Keys here are snake_case, unlike the property names; keep them when renaming properties.
      writer.name("learning_id")
      Adapters.d(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, `$learningId`)
    }
    val `$gutenbergUuid` = `value`.gutenbergUuid
    if (`$gutenbergUuid` is Optional.Present) {
      writer.name("gutenberg_uuid")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$gutenbergUuid`)
    }
    writer.name("status")
    writer.value(`value`.status.rawValue)
    writer.name("product")
    writer.value(`value`.product.rawValue)
    val `$section` = `value`.section
    if (`$section` is Optional.Present) {
      writer.name("section")
      Adapters.d(Adapters.nullable(GenderAdapter)).toJson(writer, customScalarAdapters, `$section`)
    }
  }
}
