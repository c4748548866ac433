package adapters

import N3.Adapter
import N3.Adapters
import N3.CustomScalarAdapters
import N3.Optional
import N3.f_2
import Q3.JsonReader
import Q3.JsonWriter
import app.api.AnswerInput

/**
 * type, status, product and score are always written; every other key only when its Optional is
 * Present.
 */
object AnswerInputAdapter : Adapter<AnswerInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnswerInput {
    throw f_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AnswerInput,
  ) {
    val `$learningId` = `value`.learningId
    if (`$learningId` is Optional.Present) {
      // Keys mix snake_case (learning_id, current_question_id, success_score) with camelCase
      // property names; keep the keys when renaming.
      writer.name("learning_id")
      Adapters.d(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, `$learningId`)
    }
    val `$gutenbergUuid` = `value`.gutenbergUuid
    if (`$gutenbergUuid` is Optional.Present) {
      writer.name("gutenberg_uuid")
      Adapters.d(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, `$gutenbergUuid`)
    }
    writer.name("type")
    writer.value(`value`.type.rawValue)
    val `$section` = `value`.section
    if (`$section` is Optional.Present) {
      writer.name("section")
      Adapters.d(Adapters.nullable(GenderAdapter)).toJson(writer, customScalarAdapters, `$section`)
    }
    writer.name("status")
    writer.value(`value`.status.rawValue)
    writer.name("product")
    writer.value(`value`.product.rawValue)
    val `$currentQuestionId` = `value`.currentQuestionId
    if (`$currentQuestionId` is Optional.Present) {
      writer.name("current_question_id")
      Adapters.d(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, `$currentQuestionId`)
    }
    writer.name("score")
    // score is a non-null Int written with IntAdapter, so it is never omitted; zero is sent as 0.
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, `value`.score)
    val `$successScore` = `value`.successScore
    if (`$successScore` is Optional.Present) {
      writer.name("success_score")
      Adapters.d(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, `$successScore`)
    }
  }
}
