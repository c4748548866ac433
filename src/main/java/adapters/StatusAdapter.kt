/*
 * Serializes the Status enum as its rawValue string and parses it back. ReviewFilterAdapter uses
 * it for its status filter.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.Status

object StatusAdapter : Adapter<Status> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Status {
    // An unrecognised string does not throw but reads as UNKNOWN__, while a null token fails at
    // the !!.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return Status.values().firstOrNull { it.rawValue == rawValue } ?:
        Status.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Status,
  ) {
    writer.value(value.rawValue)
  }
}
