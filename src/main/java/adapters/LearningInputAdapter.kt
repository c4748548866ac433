/*
 * Serializes a LessonProgressInput into request JSON fields, and refuses to parse one. The
 * learning id and the UUID are optional and written only when Present. Status and product are
 * written every time as their rawValue strings, and section is optional and goes through
 * GenderAdapter. The key names match those AnswerInputAdapter uses for the same fields, without
 * the answer-specific ones.
 */
package adapters

import app.api.learningId
import app.api.gutenbergUuid
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.LessonProgressInput
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object LearningInputAdapter : Adapter<LessonProgressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonProgressInput {
    // This is an input type, so reading it from JSON throws.
    throw IllegalStateException("Input type used in output position")
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LessonProgressInput,
  ) {
    val `$learningId` = `value`.learningId
    if (`$learningId` is Optional.Present) {
      writer.name("learning_id")
      // The key is snake_case (learning_id) rather than the property name, so renaming the
      // property must keep this key.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, `$learningId`)
    }
    val `$gutenbergUuid` = `value`.gutenbergUuid
    if (`$gutenbergUuid` is Optional.Present) {
      writer.name("gutenberg_uuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$gutenbergUuid`)
    }
    writer.name("status")
    writer.value(`value`.status.rawValue)
    writer.name("product")
    writer.value(`value`.product.rawValue)
    val `$section` = `value`.section
    if (`$section` is Optional.Present) {
      writer.name("section")
      // nullable() lets Present(null) go out as null without calling GenderAdapter.
      GenderAdapter.nullable().present().toJson(writer, customScalarAdapters, `$section`)
    }
  }
}
