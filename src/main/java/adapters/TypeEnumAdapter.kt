/*
 * Converts ItemType to and from JSON strings, and FeedbackInputAdapter reuses it, made nullable,
 * for its type field.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.ItemType

object TypeEnumAdapter : Adapter<ItemType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemType {
    // The !! fails with a NullPointerException when the reader returns null, and otherwise
    // safeValueOf maps the string.
    val rawValue = reader.nextString()!!
    return ItemType.safeValueOf(rawValue)
  }
  
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ItemType,
  ) {
    writer.value(`value`.rawValue)
  }
}
