package adapters

import app.api.ReportAvailability
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the enum ReportAvailability by its raw value; unknown values read as UNKNOWN__.
 */
object ReportAvailabilityAdapter : Adapter<ReportAvailability> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportAvailability =
    ReportAvailability.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportAvailability) {
    writer.value(value.rawValue)
  }
}
