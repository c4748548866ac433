/*
 * Reads and writes the data of UserDeleteMutation, whose one field may hold any JSON value.
 */
package app.graphql.adapter

import app.community.graphql.UserDeleteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * UserDeleteMutation.Data: the userDelete field, selected without subfields, read as any value.
 */
object UserDeleteAdapter : Adapter<UserDeleteMutation.Data> {
  val RESPONSE_NAMES = listOf("userDelete")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDeleteMutation.Data {
    var userDelete: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableAnyAdapter takes whatever JSON is there, so {"userDelete": true} gives data
        // holding true, and an absent field gives null just as a JSON null does.
        0 -> userDelete = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserDeleteMutation.Data(userDelete = userDelete)
  }

  /**
   * The value is written back through the same adapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserDeleteMutation.Data) {
    writer.name("userDelete")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.userDelete)
  }
}
