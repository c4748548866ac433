package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.TimeMutation

object IdOnlyAdapter : b_2<TimeMutation.TimePost> {

  override fun b(reader: f_2, customScalarAdapters: B_2): TimeMutation.TimePost {
    var id: String? = null

    while (true) {
      when (reader.z0(RESPONSE_NAMES)) {
        // _id is read with d_2.g here, not d_2.a as in most sibling adapters.
        0 -> id = d_2.g.b(reader, customScalarAdapters)
        else -> break
      }
    }


    // Unlike the sibling adapters, id is not forced with !!, so a TimePost with a null id is
    // accepted.
    return TimeMutation.TimePost(id = id
    )
  }

  override fun a(writer: g_2, customScalarAdapters: B_2, value: TimeMutation.TimePost) {
    writer.N0("_id")
    d_2.g.a(writer, customScalarAdapters, value.id)
  }

  val RESPONSE_NAMES = listOf("_id")
}
