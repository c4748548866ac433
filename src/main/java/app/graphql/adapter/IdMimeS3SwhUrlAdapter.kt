/*
 * Maps a lesson's media asset between JSON and LessonQuery.MediaAsset. fromJson matches _id, mime
 * and s3swhUrl by their position in RESPONSE_NAMES, and toJson writes the same three names in that
 * order. _id and s3swhUrl go through StringAdapter and must be present, while mime may be null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.LessonQuery
import com.apollographql.apollo3.api.StringAdapter

object IdMimeS3SwhUrlAdapter : Adapter<LessonQuery.MediaAsset> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonQuery.MediaAsset {
    var id: String? = null
    var mime: String? = null
    var s3swhUrl: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> mime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> s3swhUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // The !! makes a response without _id or s3swhUrl throw a NullPointerException here, after the
    // whole object has been read.
    return LessonQuery.MediaAsset(
        _id = id!!,
        mime = mime,
        s3swhUrl = s3swhUrl!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonQuery.MediaAsset) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("mime")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
    writer.name("s3swhUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
  }

  /**
   * The index order in this list sets the numbers matched in fromJson, so reordering it means
   * changing the when branches too.
   */
  val RESPONSE_NAMES = listOf("_id", "mime", "s3swhUrl")
}
