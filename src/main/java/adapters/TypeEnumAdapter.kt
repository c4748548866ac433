package adapters

import N3.Adapter
import N3.CustomScalarAdapters
import Q3.JsonReader
import Q3.JsonWriter
import app.api.ItemType

object TypeEnumAdapter : Adapter<ItemType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemType {
    // A JSON null fails here with a NullPointerException. toJson writes the same rawValue that
    // this parses.
    val rawValue = reader.nextString()!!
    return ItemType.safeValueOf(rawValue)
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ItemType,
  ) {
    writer.value(`value`.rawValue)
  }
}
