/*
 * Handles the data object of the MidaVo query, whose only field "responses" is passed to
 * PagedDataAdapter2, imported under the name Logger.
 */
package app.graphql.adapter

import app.graphql.adapter.PagedDataAdapter2 as Logger
import app.community.graphql.MidaVoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object ResponsesAdapter : Adapter<MidaVoQuery.MidaVoData> {
  val RESPONSE_KEYS: List<String> = listOf("responses")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MidaVoQuery.MidaVoData {
    var responses: MidaVoQuery.Responses? = null
    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // The nested responses object is read through obj(false), which opens and closes it around
        // the delegate.
        0 -> responses = Logger.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // responses is required, so a data object without it throws NullPointerException at the !!.
    return MidaVoQuery.MidaVoData(responses = responses!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MidaVoQuery.MidaVoData,
  ) {
    writer.name("responses")
    Logger.obj(false).toJson(writer, customScalarAdapters, value.responses)
  }
}
