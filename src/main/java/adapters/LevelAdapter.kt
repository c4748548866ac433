package adapters

import N3.B_2
import N3.b_2
import Q3.f_2
import Q3.g_2
import app.api.Level

object LevelAdapter : b_2<Level> {
  override fun b(reader: f_2, customScalarAdapters: B_2): Level {
    // The lookup scans all entries on each read, and a null raw value throws NullPointerException.
    val rawValue = reader.b()!!
    // Raw values this client does not know map to UNKNOWN__
    return Level.values().firstOrNull { it.rawValue == rawValue } ?:
        Level.UNKNOWN__
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: Level,
  ) {
    writer.E(value.rawValue)
  }
}
