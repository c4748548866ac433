/*
 * Reads and writes the time mutation's data object, whose one field, timePost, is handed to
 * IdOnlyAdapter. obj(false) handles the nested braces and nullable() turns a JSON null into a null
 * timePost. The data object's own braces are not read or written here.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.TimeMutation
import com.apollographql.apollo3.api.obj

object TimePostAdapter : Adapter<TimeMutation.Data> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeMutation.Data {
    var timePost: TimeMutation.TimePost? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> timePost = IdOnlyAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // A response without timePost still yields Data, with timePost set to null.
    return TimeMutation.Data(timePost)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeMutation.Data) {
    writer.name("timePost")
    IdOnlyAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.timePost)
  }

  val RESPONSE_NAMES = listOf("timePost")
}
