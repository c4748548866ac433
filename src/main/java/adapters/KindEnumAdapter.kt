package adapters

import N3.Adapter
import N3.CustomScalarAdapters
import Q3.JsonReader
import Q3.JsonWriter
import app.api.KindEnum

object KindEnumAdapter : Adapter<KindEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KindEnum {
    // A JSON null fails here with a NullPointerException. toJson writes the same rawValue that
    // this parses.
    val rawValue = reader.nextString()!!
    return KindEnum.safeValueOf(rawValue)
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: KindEnum,
  ) {
    writer.value(`value`.rawValue)
  }
}
