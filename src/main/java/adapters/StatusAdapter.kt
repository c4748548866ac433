package adapters

import N3.B_2
import N3.b_2
import Q3.f_2
import Q3.g_2
import app.api.Status

object StatusAdapter : b_2<Status> {
  override fun b(reader: f_2, customScalarAdapters: B_2): Status {
    // A null raw value fails here with a NullPointerException before any enum lookup is tried.
    val rawValue = reader.b()!!
    // Raw values this client does not know map to UNKNOWN__
    return Status.values().firstOrNull { it.rawValue == rawValue } ?:
        Status.UNKNOWN__
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: Status,
  ) {
    writer.E(value.rawValue)
  }
}
