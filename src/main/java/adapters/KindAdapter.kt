package adapters

import N3.B_2
import N3.b_2
import Q3.f_2
import Q3.g_2
import app.api.Kind

object KindAdapter : b_2<Kind> {
  override fun b(reader: f_2, customScalarAdapters: B_2): Kind {
    // A null raw value throws NullPointerException here, and matching against rawValue is exact
    // and case-sensitive.
    val rawValue = reader.b()!!
    // Raw values this client does not know map to UNKNOWN__
    return Kind.values().firstOrNull { it.rawValue == rawValue } ?: Kind.UNKNOWN__
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: Kind,
  ) {
    writer.E(value.rawValue)
  }
}
