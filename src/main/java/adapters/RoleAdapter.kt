package adapters

import N3.B_2
import N3.b_2
import Q3.f_2
import Q3.g_2
import app.api.ItemKind

object RoleAdapter : b_2<ItemKind> {
  override fun b(reader: f_2, customScalarAdapters: B_2): ItemKind {
    // This decodes into ItemKind despite the adapter name, and a null raw value throws
    // NullPointerException.
    val rawValue = reader.b()!!
    // Raw values this client does not know map to UNKNOWN__
    return ItemKind.values().firstOrNull { it.rawValue == rawValue } ?:
        ItemKind.UNKNOWN__
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: B_2,
    value: ItemKind,
  ) {
    writer.E(value.rawValue)
  }
}
