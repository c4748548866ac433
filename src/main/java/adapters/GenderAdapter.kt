package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.api.Gender

object GenderAdapter : b_2<Gender> {
  override fun fromJson(reader: f_2, customScalarAdapters: B_2): Gender {
    // A null raw value throws NullPointerException.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return Gender.values().firstOrNull { it.rawValue == rawValue } ?: Gender.UNKNOWN__
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: B_2,
    value: Gender,
  ) {
    writer.value(value.rawValue)
  }
}
