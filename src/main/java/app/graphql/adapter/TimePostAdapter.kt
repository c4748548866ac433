package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.TimeMutation

/**
 * Decodes and writes the single timePost field of TimeMutation.Data.
 */
object TimePostAdapter : b_2<TimeMutation.Data> {

  override fun b(reader: f_2, customScalarAdapters: B_2): TimeMutation.Data {
    var timePost: TimeMutation.TimePost? = null

    // Reading stops at the first selector result other than 0, so timePost stays null when its key
    // never appears.
    while (true) {
      when (reader.z0(RESPONSE_NAMES)) {
        0 -> timePost = d_2.b(d_2.c(IdOnlyAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }


    return TimeMutation.Data(timePost)
  }

  override fun a(writer: g_2, customScalarAdapters: B_2, value: TimeMutation.Data) {
    writer.N0("timePost")
    d_2.b(d_2.c(IdOnlyAdapter, false)).a(writer, customScalarAdapters, value.timePost)
  }

  val RESPONSE_NAMES = listOf("timePost")
}
