/*
 * Reads and writes the time mutation's posted record, whose only field is an optional _id. Both
 * directions use NullableStringAdapter, so the record may carry a null id.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.TimeMutation

object IdOnlyAdapter : Adapter<TimeMutation.TimePost> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeMutation.TimePost {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // An _id missing from the response is not an error here, and the TimePost is built with a null
    // id.
    return TimeMutation.TimePost(_id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeMutation.TimePost) {
    writer.name("_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  val RESPONSE_NAMES = listOf("_id")
}
