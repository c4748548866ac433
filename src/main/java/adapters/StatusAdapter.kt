package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.api.Status

object StatusAdapter : b_2<Status> {
  override fun fromJson(reader: f_2, customScalarAdapters: B_2): Status {
    // A null raw value fails here with a NullPointerException before any enum lookup is tried.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return Status.values().firstOrNull { it.rawValue == rawValue } ?:
        Status.UNKNOWN__
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: B_2,
    value: Status,
  ) {
    writer.value(value.rawValue)
  }
}
