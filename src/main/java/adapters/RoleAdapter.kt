package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.api.ItemKind

object RoleAdapter : b_2<ItemKind> {
  override fun fromJson(reader: f_2, customScalarAdapters: B_2): ItemKind {
    // This decodes into ItemKind despite the adapter name, and a null raw value throws
    // NullPointerException.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return ItemKind.values().firstOrNull { it.rawValue == rawValue } ?:
        ItemKind.UNKNOWN__
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: B_2,
    value: ItemKind,
  ) {
    writer.value(value.rawValue)
  }
}
