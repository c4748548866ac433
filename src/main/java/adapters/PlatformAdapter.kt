/*
 * Translates the Platform enum to and from the plain JSON string held in each constant's rawValue.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.Platform

object PlatformAdapter : Adapter<Platform> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Platform {
    // A null token fails at the !! with a NullPointerException, while an unmatched string becomes
    // UNKNOWN__.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return Platform.values().firstOrNull { it.rawValue == rawValue } ?:
        Platform.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Platform,
  ) {
    writer.value(value.rawValue)
  }
}
