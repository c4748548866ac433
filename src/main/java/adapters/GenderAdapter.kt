package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.Gender

object GenderAdapter : Adapter<Gender> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Gender {
    // A null raw value throws NullPointerException.
    val rawValue = reader.nextString()!!
    // Raw values this client does not know map to UNKNOWN__
    return Gender.values().firstOrNull { it.rawValue == rawValue } ?: Gender.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Gender,
  ) {
    writer.value(value.rawValue)
  }
}
