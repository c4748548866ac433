package adapters

import N3.B_2
import N3.b_2
import Q3.f_2
import Q3.g_2
import app.api.AccessType

object CategoryAdapter : b_2<AccessType> {
  override fun b(reader: f_2, customScalarAdapters: B_2): AccessType {
    // This decodes into AccessType despite the adapter name, and a null raw value throws
    // NullPointerException.
    val rawValue = reader.b()!!
    // Raw values this client does not know map to UNKNOWN__
    return AccessType.values().firstOrNull { it.rawValue == rawValue } ?:
      AccessType.UNKNOWN__
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: AccessType,
  ) {
    writer.E(value.rawValue)
  }
}
