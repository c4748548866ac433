/*
 * Converts the ItemKind enum to and from its raw JSON string.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.ItemKind

object RoleAdapter : Adapter<ItemKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemKind {
    // Each call scans ItemKind.values() in declaration order and returns the first constant whose
    // rawValue equals the input. If nothing matches, it returns UNKNOWN__.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return ItemKind.values().firstOrNull { it.rawValue == rawValue } ?:
        ItemKind.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ItemKind,
  ) {
    writer.value(value.rawValue)
  }
}
