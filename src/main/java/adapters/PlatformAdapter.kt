package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.api.Platform

object PlatformAdapter : b_2<Platform> {
  override fun fromJson(reader: f_2, customScalarAdapters: B_2): Platform {
    // A null raw value throws NullPointerException, and unmatched strings fall back to UNKNOWN__
    // below.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return Platform.values().firstOrNull { it.rawValue == rawValue } ?:
        Platform.UNKNOWN__
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: B_2,
    value: Platform,
  ) {
    writer.value(value.rawValue)
  }
}
