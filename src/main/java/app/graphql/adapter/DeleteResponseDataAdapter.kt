package app.graphql.adapter

import app.community.graphql.DeleteResponseMutation

internal object DeleteResponseDataAdapter : Adapter<DeleteResponseMutation.DeleteResponseData> {
  val RESPONSE_NAMES = listOf("deleteResponse")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DeleteResponseMutation.DeleteResponseData {
    // The value is read as untyped Any, so whatever JSON value arrives, including null, is kept
    // without checks. A missing key also leaves null.
    var _deleteResponse: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _deleteResponse = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeleteResponseMutation.DeleteResponseData(
      deleteResponse = _deleteResponse,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteResponseMutation.DeleteResponseData,
  ) {
    // The value is written with the same untyped adapter it was read with, so no typed conversion
    // happens in either direction.
    writer.name("deleteResponse")
    Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.deleteResponse)
  }
}
