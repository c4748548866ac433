/*
 * Converts the data object of DeleteResponseMutation to and from JSON; its one field,
 * deleteResponse, passes through NullableAnyAdapter without a fixed type.
 */
package app.graphql.adapter

import app.community.graphql.DeleteResponseMutation
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object DeleteResponseDataAdapter : Adapter<DeleteResponseMutation.Data> {
  val RESPONSE_NAMES = listOf("deleteResponse")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DeleteResponseMutation.Data {
    // No checkNotNull follows, so a response lacking deleteResponse still builds a Data value with
    // null here rather than failing.
    var _deleteResponse: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _deleteResponse = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeleteResponseMutation.Data(
      deleteResponse = _deleteResponse,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteResponseMutation.Data,
  ) {
    // The name is written unconditionally, so a null value is serialized as an explicit JSON null.
    writer.name("deleteResponse")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.deleteResponse)
  }
}
