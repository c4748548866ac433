/*
 * Maps the ResultEnum enum to and from the raw string stored in each constant's rawValue.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.ResultEnum

object ThemeAdapter : Adapter<ResultEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResultEnum {
    // values() allocates a fresh array on every call, and the first rawValue match wins. If there
    // is no match, the result is UNKNOWN__.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return ResultEnum.values().firstOrNull { it.rawValue == rawValue } ?:
        ResultEnum.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ResultEnum,
  ) {
    writer.value(value.rawValue)
  }
}
