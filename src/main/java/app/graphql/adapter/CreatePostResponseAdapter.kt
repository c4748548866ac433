package app.graphql.adapter

import app.community.graphql.CreateResponseMutation

internal object CreatePostResponseAdapter : Adapter<CreateResponseMutation.CreateResponseData> {
  val RESPONSE_NAMES = listOf("createResponse")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CreateResponseMutation.CreateResponseData {
    var _createResponse: CreateResponseMutation.CreateResponse? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null yields null here. A present object must carry the required fields that
        // CreatedPostAdapter enforces, or parsing throws.
        0 -> _createResponse = Adapters.nullable(
          Adapters.nonNull(CreatedPostAdapter, false)
        ).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // createResponse is null both for an explicit null and for a key that never appeared, so
    // callers cannot tell the two apart.
    return CreateResponseMutation.CreateResponseData(
      createResponse = _createResponse,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateResponseMutation.CreateResponseData,
  ) {
    writer.name("createResponse")
    Adapters.nullable(
      Adapters.nonNull(CreatedPostAdapter, false)
    ).toJson(writer, customScalarAdapters, value.createResponse)
  }
}
