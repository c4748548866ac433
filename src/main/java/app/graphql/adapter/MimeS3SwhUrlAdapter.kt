package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.ClassQuery

object MimeS3SwhUrlAdapter : b_2<ClassQuery.MediaAsset> {

  override fun b(reader: f_2, customScalarAdapters: B_2): ClassQuery.MediaAsset {
    var mime: String? = null
    var s3swhUrl: String? = null

    while (true) {
      when (reader.z0(RESPONSE_NAMES)) {
        0 -> mime = d_2.g.b(reader, customScalarAdapters)
        1 -> s3swhUrl = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }


    // mime may stay null, but s3swhUrl!! throws NullPointerException if that key never arrived.
    return ClassQuery.MediaAsset(
        mime = mime,
        s3swhUrl = s3swhUrl!!
    )
  }

  override fun a(writer: g_2, customScalarAdapters: B_2, value: ClassQuery.MediaAsset) {
    writer.N0("mime")
    d_2.g.a(writer, customScalarAdapters, value.mime)
    writer.N0("s3swhUrl")
    d_2.a.a(writer, customScalarAdapters, value.s3swhUrl)
  }

  /**
   * Index 0 maps to mime and 1 to s3swhUrl; keep this list and the when cases in step.
   */
  val RESPONSE_NAMES = listOf("mime", "s3swhUrl")
}
