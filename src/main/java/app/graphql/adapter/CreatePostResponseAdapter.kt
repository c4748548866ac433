/*
 * Reads and writes the top-level data object of CreateResponseMutation, whose single field
 * createResponse is handed to CreatedPostAdapter behind obj and nullable wrappers. A JSON null and
 * an absent key both give a null createResponse, so decoding never fails on that field. toJson
 * always writes the name, followed by null when the value is null.
 */
package app.graphql.adapter

import app.community.graphql.CreateResponseMutation
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CreatePostResponseAdapter : Adapter<CreateResponseMutation.Data> {
  val RESPONSE_NAMES = listOf("createResponse")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CreateResponseMutation.Data {
    var _createResponse: CreateResponseMutation.CreateResponse? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _createResponse = CreatedPostAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return CreateResponseMutation.Data(
      createResponse = _createResponse,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateResponseMutation.Data,
  ) {
    writer.name("createResponse")
    CreatedPostAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.createResponse)
  }
}
