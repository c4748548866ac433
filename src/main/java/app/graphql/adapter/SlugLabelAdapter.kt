/*
 * Maps a ReportReasonListQuery.Reason to and from a JSON object with the keys slug and label. slug
 * is required and label is optional. toJson writes both, while fromJson reads them in any order
 * and checks slug only when building the Reason. ReasonsAdapter uses this adapter for each element
 * of the reasons list.
 */
package app.graphql.adapter

import app.community.graphql.ReportReasonListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

internal object SlugLabelAdapter : Adapter<ReportReasonListQuery.Reason> {
  /**
   * slug is index 0 and label is index 1, matching the when branches in fromJson.
   */
  val FIELD_NAMES = listOf("slug", "label")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportReasonListQuery.Reason,
  ) {
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name("label")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      ReportReasonListQuery.Reason {
    var _slug: String? = null
    var _label: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // StringAdapter is the non-null variant, unlike the NullableStringAdapter used for label
        // on the next branch.
        0 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A Reason without slug throws here. A missing label becomes null.
    return ReportReasonListQuery.Reason(
      slug = _slug!!,
      label = _label,
    )
  }
}
