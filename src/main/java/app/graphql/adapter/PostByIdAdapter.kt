/*
 * Maps PostQuery.Data, the top level of that query's response, to and from JSON. Its one required
 * field, postById, is written and read through PostFieldsAdapter wrapped with obj. A missing key
 * fails when the Data is built.
 */
package app.graphql.adapter

import app.community.graphql.PostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

internal object PostByIdAdapter : Adapter<PostQuery.Data> {
  val FIELD_NAMES = listOf("postById")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PostQuery.Data,
  ) {
    writer.name("postById")
    // Without nullable(), a JSON null in postById is not accepted as a null field.
    PostFieldsAdapter.obj(false).toJson(writer, customScalarAdapters, value.postById)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      PostQuery.Data {
    var _postById: PostQuery.PostById? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _postById = PostFieldsAdapter.obj(false).fromJson(reader, customScalarAdapters) 
        else -> break
      }
    }
    // _postById!! throws when the response carried no postById key.
    return PostQuery.Data(
      postById = _postById!!,
    )
  }
}
