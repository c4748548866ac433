/*
 * Maps ReportMutation.Data to and from JSON. Its only field, reportPost, is typed Any? and is
 * passed through NullableAnyAdapter, so any JSON value, or null, is accepted as it is.
 */
package app.graphql.adapter

import app.community.graphql.ReportMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

internal object ReportPostAdapter : Adapter<ReportMutation.Data> {
  val FIELD_NAMES = listOf("reportPost")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportMutation.Data,
  ) {
    writer.name("reportPost")
    // NullableAnyAdapter writes whatever Kotlin value reportPost holds, including null, without a
    // fixed shape.
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.reportPost)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      ReportMutation.Data {
    var _reportPost: Any? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The value is read without a schema type, so callers receive an untyped Any? that they
        // must inspect themselves.
        0 -> _reportPost = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing reportPost key leaves the field null instead of throwing.
    return ReportMutation.Data(
      reportPost = _reportPost,
    )
  }
}
