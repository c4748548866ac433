/*
 * Converts a class query's media asset, holding a nullable mime and a required s3swhUrl, to and
 * from JSON. Unlike IdMimeS3SwhUrlAdapter for lessons, it reads and writes no _id, so index 0 of
 * RESPONSE_NAMES is mime here.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.ClassQuery
import com.apollographql.apollo3.api.StringAdapter

object MimeS3SwhUrlAdapter : Adapter<ClassQuery.MediaAsset> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClassQuery.MediaAsset {
    var mime: String? = null
    var s3swhUrl: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // A missing s3swhUrl throws at the !! once the loop ends, while a missing mime just stays
    // null.
    return ClassQuery.MediaAsset(
        mime = mime,
        s3swhUrl = s3swhUrl!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClassQuery.MediaAsset) {
    writer.name("mime")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
    writer.name("s3swhUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
  }

  val RESPONSE_NAMES = listOf("mime", "s3swhUrl")
}
