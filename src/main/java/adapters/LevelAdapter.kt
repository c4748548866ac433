package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.api.Level

object LevelAdapter : b_2<Level> {
  override fun fromJson(reader: f_2, customScalarAdapters: B_2): Level {
    // The lookup scans all entries on each read, and a null raw value throws NullPointerException.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return Level.values().firstOrNull { it.rawValue == rawValue } ?:
        Level.UNKNOWN__
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: B_2,
    value: Level,
  ) {
    writer.value(value.rawValue)
  }
}
