package adapters

import N3.B_2
import N3.b_2
import Q3.f_2
import Q3.g_2
import api.Gender

object GenderAdapter : b_2<Gender> {
  override fun b(reader: f_2, customScalarAdapters: B_2): Gender {
    // Gender is imported from api, not app.api, and a null raw value throws NullPointerException.
    val rawValue = reader.b()!!
    // Raw values this client does not know map to UNKNOWN__
    return Gender.values().firstOrNull { it.rawValue == rawValue } ?: Gender.UNKNOWN__
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: Gender,
  ) {
    writer.E(value.rawValue)
  }
}
