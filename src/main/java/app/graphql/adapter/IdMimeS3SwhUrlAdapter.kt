package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.LessonQuery

object IdMimeS3SwhUrlAdapter : b_2<LessonQuery.MediaAsset> {

  override fun b(reader: f_2, customScalarAdapters: B_2): LessonQuery.MediaAsset {
    var id: String? = null
    var mime: String? = null
    var s3swhUrl: String? = null

    while (true) {
      when (reader.z0(RESPONSE_NAMES)) {
        0 -> id = d_2.a.b(reader, customScalarAdapters)
        1 -> mime = d_2.g.b(reader, customScalarAdapters)
        2 -> s3swhUrl = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }


    // id and s3swhUrl must both have been read or the !! throws; only mime may remain null. A
    // repeated key overwrites the earlier value.
    return LessonQuery.MediaAsset(
        id = id!!,
        mime = mime,
        s3swhUrl = s3swhUrl!!
    )
  }

  override fun a(writer: g_2, customScalarAdapters: B_2, value: LessonQuery.MediaAsset) {
    writer.N0("_id")
    d_2.a.a(writer, customScalarAdapters, value.id)
    writer.N0("mime")
    d_2.g.a(writer, customScalarAdapters, value.mime)
    writer.N0("s3swhUrl")
    d_2.a.a(writer, customScalarAdapters, value.s3swhUrl)
  }

  val RESPONSE_NAMES = listOf("_id", "mime", "s3swhUrl")
}
