/*
 * Serializes an AnswerInput into the fields of a JSON object for a GraphQL request, and refuses to
 * read one back. Optional fields are written only when their Optional is Present: Absent leaves
 * the key out, while Present(null) writes an explicit null. The required fields type, status,
 * product and score are written every time, and the enums among them go out as their rawValue
 * strings. Keys come out in the fixed order of the code.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.AnswerInput
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object AnswerInputAdapter : Adapter<AnswerInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnswerInput {
    // Input objects are only ever sent, so any attempt to parse one from a response fails at once.
    throw IllegalStateException("Input type used in output position")
  }
  
  /**
   * Writes name/value pairs only, so the caller must already have opened the JSON object and must
   * close it afterwards.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AnswerInput,
  ) {
    val `$learningId` = `value`.learningId
    if (`$learningId` is Optional.Present) {
      writer.name("learning_id")
      // present() unwraps the Present value, and NullableIntAdapter then writes either the number
      // or null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, `$learningId`)
    }
    val `$gutenbergUuid` = `value`.gutenbergUuid
    if (`$gutenbergUuid` is Optional.Present) {
      writer.name("gutenberg_uuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$gutenbergUuid`)
    }
    writer.name("type")
    writer.value(`value`.type.rawValue)
    val `$section` = `value`.section
    if (`$section` is Optional.Present) {
      writer.name("section")
      // section goes through GenderAdapter made nullable, so Present(null) writes null without
      // reaching GenderAdapter.
      GenderAdapter.nullable().present().toJson(writer, customScalarAdapters, `$section`)
    }
    writer.name("status")
    writer.value(`value`.status.rawValue)
    writer.name("product")
    writer.value(`value`.product.rawValue)
    val `$currentQuestionId` = `value`.currentQuestionId
    if (`$currentQuestionId` is Optional.Present) {
      writer.name("current_question_id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, `$currentQuestionId`)
    }
    writer.name("score")
    // score is a plain non-null Int with no Optional check, so it is sent every time.
    IntAdapter.toJson(writer, customScalarAdapters, `value`.score)
    val `$successScore` = `value`.successScore
    if (`$successScore` is Optional.Present) {
      writer.name("success_score")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, `$successScore`)
    }
  }
}
