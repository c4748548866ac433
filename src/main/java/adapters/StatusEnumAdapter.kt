package adapters

import N3.Adapter
import N3.CustomScalarAdapters
import Q3.JsonReader
import Q3.JsonWriter
import app.api.StatusEnum

object StatusEnumAdapter : Adapter<StatusEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatusEnum {
    // A JSON null fails here with a NullPointerException. toJson writes the same rawValue that
    // this parses.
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
