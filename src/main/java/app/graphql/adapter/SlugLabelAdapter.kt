package app.graphql.adapter

import app.community.graphql.ReportReasonListQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * ReportReasonListQuery.Reason, with slug required and label optional. ReasonsAdapter uses this as
 * its list element adapter.
 */
internal object SlugLabelAdapter : Adapter<ReportReasonListQuery.Reason> {
  val FIELD_NAMES = listOf("slug", "label")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportReasonListQuery.Reason,
  ) {
    writer.name("slug")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name("label")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      ReportReasonListQuery.Reason {
    var _slug: String? = null
    var _label: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // slug uses stringAdapter and label uses nullableStringAdapter. Swapping them would change
        // which field may be null.
        0 -> _slug = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _label = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only slug is checked with !!, so a reason without a label still parses.
    return ReportReasonListQuery.Reason(
      slug = _slug!!,
      label = _label,
    )
  }
}
