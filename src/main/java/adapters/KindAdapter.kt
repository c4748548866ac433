/*
 * Maps the Kind enum to and from its raw JSON string.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.Kind

object KindAdapter : Adapter<Kind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Kind {
    // Lookup is a linear, case-sensitive scan of Kind.values() that compares rawValue. A null
    // token throws at the !! before the scan starts.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return Kind.values().firstOrNull { it.rawValue == rawValue } ?: Kind.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Kind,
  ) {
    writer.value(value.rawValue)
  }
}
