/*
 * Maps a lesson's PDF asset, whose single required field is s3swhUrl, between JSON and
 * LessonQuery.PdfAsset, using StringAdapter in both directions.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.LessonQuery

object S3SwhUrlAdapter : Adapter<LessonQuery.PdfAsset> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonQuery.PdfAsset {
    var s3swhUrl: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // If the response object has no s3swhUrl, the loop ends with it still null and the !! throws a
    // NullPointerException instead of returning an asset.
    return LessonQuery.PdfAsset(
        s3swhUrl = s3swhUrl!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonQuery.PdfAsset) {
    writer.name("s3swhUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
  }

  val RESPONSE_NAMES = listOf("s3swhUrl")
}
