package adapters

import N3.B_2
import N3.b_2
import Q3.f_2
import Q3.g_2
import app.api.Platform

object PlatformAdapter : b_2<Platform> {
  override fun b(reader: f_2, customScalarAdapters: B_2): Platform {
    // A null raw value throws NullPointerException, and unmatched strings fall back to UNKNOWN__
    // below.
    val rawValue = reader.b()!!
    // Raw values this client does not know map to UNKNOWN__
    return Platform.values().firstOrNull { it.rawValue == rawValue } ?:
        Platform.UNKNOWN__
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: Platform,
  ) {
    writer.E(value.rawValue)
  }
}
