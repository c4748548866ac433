package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.api.ResultEnum

object ThemeAdapter : b_2<ResultEnum> {
  override fun fromJson(reader: f_2, customScalarAdapters: B_2): ResultEnum {
    // This decodes into ResultEnum despite the adapter name, and a null raw value throws
    // NullPointerException.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return ResultEnum.values().firstOrNull { it.rawValue == rawValue } ?:
        ResultEnum.UNKNOWN__
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: B_2,
    value: ResultEnum,
  ) {
    writer.value(value.rawValue)
  }
}
