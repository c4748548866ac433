/*
 * Converts StatusEnum to and from JSON strings: toJson writes rawValue, and fromJson reads a
 * string and resolves it with StatusEnum.safeValueOf. AnswerInputAdapter and LearningInputAdapter
 * write the same rawValue form inline for their status fields.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.StatusEnum

object StatusEnumAdapter : Adapter<StatusEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatusEnum {
    // The !! throws if the reader yields null.
    val rawValue = reader.nextString()!!
    return StatusEnum.safeValueOf(rawValue)
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatusEnum,
  ) {
    writer.value(`value`.rawValue)
  }
}
