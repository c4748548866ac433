package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.community.graphql.LessonQuery
import com.apollographql.apollo3.api.StringAdapter

object IdMimeS3SwhUrlAdapter : b_2<LessonQuery.MediaAsset> {

  override fun fromJson(reader: f_2, customScalarAdapters: B_2): LessonQuery.MediaAsset {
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


    // id and s3swhUrl must both have been read or the !! throws; only mime may remain null. A
    // repeated key overwrites the earlier value.
    return LessonQuery.MediaAsset(
        _id = id!!,
        mime = mime,
        s3swhUrl = s3swhUrl!!
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: B_2, value: LessonQuery.MediaAsset) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("mime")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.mime)
    writer.name("s3swhUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.s3swhUrl)
  }

  val RESPONSE_NAMES = listOf("_id", "mime", "s3swhUrl")
}
