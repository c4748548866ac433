package adapters

import app.api.FacetType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the enum FacetType by its raw value; unknown values read as UNKNOWN__.
 */
object FacetTypeAdapter : Adapter<FacetType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FacetType =
    FacetType.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FacetType) {
    writer.value(value.rawValue)
  }
}
