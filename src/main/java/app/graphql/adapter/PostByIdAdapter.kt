package app.graphql.adapter

import app.community.graphql.PostQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * PostQuery.Data, whose postById is a required object handled by PostFieldsAdapter.
 */
internal object PostByIdAdapter : Adapter<PostQuery.Data> {
  val FIELD_NAMES = listOf("postById")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PostQuery.Data,
  ) {
    writer.name("postById")
    // There is no nullable wrapper, matching the non-null value.postById.
    Adapters.obj(PostFieldsAdapter,
        false).toJson(writer, customScalarAdapters, value.postById)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      PostQuery.Data {
    var _postById: PostQuery.PostById? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _postById = Adapters.obj(PostFieldsAdapter,
            false).fromJson(reader, customScalarAdapters) 
        else -> break
      }
    }
    // A missing postById key throws NullPointerException.
    return PostQuery.Data(
      postById = _postById!!,
    )
  }
}
