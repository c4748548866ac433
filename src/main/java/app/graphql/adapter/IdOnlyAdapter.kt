package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.community.graphql.TimeMutation

object IdOnlyAdapter : b_2<TimeMutation.TimePost> {

  override fun fromJson(reader: f_2, customScalarAdapters: B_2): TimeMutation.TimePost {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // _id is read with d_2.g here, not d_2.a as in most sibling adapters.
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // Unlike the sibling adapters, id is not forced with !!, so a TimePost with a null id is
    // accepted.
    return TimeMutation.TimePost(_id = id
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: B_2, value: TimeMutation.TimePost) {
    writer.name("_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  val RESPONSE_NAMES = listOf("_id")
}
