/*
 * Reads and writes the data object of DeletePostMutation, whose only field deletePost is kept as
 * an untyped value through NullableAnyAdapter.
 */
package app.graphql.adapter

import app.community.graphql.DeletePostMutation
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object DeletePostDataAdapter : Adapter<DeletePostMutation.Data> {
  val RESPONSE_NAMES = listOf("deletePost")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DeletePostMutation.Data {
    // Stays null both when the key is absent and when the response holds JSON null, so the result
    // doesn't tell those two cases apart.
    var _deletePost: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _deletePost = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeletePostMutation.Data(
      deletePost = _deletePost,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeletePostMutation.Data,
  ) {
    // The name is written even when the value is null.
    writer.name("deletePost")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.deletePost)
  }
}
