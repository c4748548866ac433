package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.LessonQuery

object S3SwhUrlAdapter : b_2<LessonQuery.PdfAsset> {

  override fun b(reader: f_2, customScalarAdapters: B_2): LessonQuery.PdfAsset {
    var s3swhUrl: String? = null

    while (true) {
      when (reader.z0(RESPONSE_NAMES)) {
        0 -> s3swhUrl = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }


    // The !! throws NullPointerException when s3swhUrl was never read, so a PdfAsset is never
    // built without one.
    return LessonQuery.PdfAsset(
        s3swhUrl = s3swhUrl!!
    )
  }

  override fun a(writer: g_2, customScalarAdapters: B_2, value: LessonQuery.PdfAsset) {
    writer.N0("s3swhUrl")
    d_2.a.a(writer, customScalarAdapters, value.s3swhUrl)
  }

  val RESPONSE_NAMES = listOf("s3swhUrl")
}
