package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.api.Kind

object KindAdapter : b_2<Kind> {
  override fun fromJson(reader: f_2, customScalarAdapters: B_2): Kind {
    // A null raw value throws NullPointerException here, and matching against rawValue is exact
    // and case-sensitive.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return Kind.values().firstOrNull { it.rawValue == rawValue } ?: Kind.UNKNOWN__
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: B_2,
    value: Kind,
  ) {
    writer.value(value.rawValue)
  }
}
