/*
 * Reads and writes the Level enum as its raw string value.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.Level

object LevelAdapter : Adapter<Level> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Level {
    // A string that matches no constant's rawValue exactly, such as one differing only in case,
    // falls back to UNKNOWN__ instead of failing.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return Level.values().firstOrNull { it.rawValue == rawValue } ?:
        Level.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Level,
  ) {
    writer.value(value.rawValue)
  }
}
