package adapters

import N3.B_2
import N3.b_2
import Q3.f_2
import Q3.g_2
import app.api.ResultEnum

object ThemeAdapter : b_2<ResultEnum> {
  override fun b(reader: f_2, customScalarAdapters: B_2): ResultEnum {
    // This decodes into ResultEnum despite the adapter name, and a null raw value throws
    // NullPointerException.
    val rawValue = reader.b()!!
    // Raw values this client does not know map to UNKNOWN__
    return ResultEnum.values().firstOrNull { it.rawValue == rawValue } ?:
        ResultEnum.UNKNOWN__
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: ResultEnum,
  ) {
    writer.E(value.rawValue)
  }
}
