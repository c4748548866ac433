/*
 * Converts the AccessType enum to and from its raw JSON string by matching each constant's
 * rawValue.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.AccessType

object CategoryAdapter : Adapter<AccessType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccessType {
    // The non-null assertion throws if the server sends null in this position.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return AccessType.values().firstOrNull { it.rawValue == rawValue } ?:
      AccessType.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AccessType,
  ) {
    // A value that was read as UNKNOWN__ is written back as UNKNOWN__'s own rawValue, not as the
    // string that originally came in.
    writer.value(value.rawValue)
  }
}
