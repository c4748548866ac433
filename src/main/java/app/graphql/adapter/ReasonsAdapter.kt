package app.graphql.adapter

import app.community.graphql.ReportReasonListQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * ReportReasonListQuery.Data, where both the reasons list and each of its elements may be null.
 */
internal object ReasonsAdapter : Adapter<ReportReasonListQuery.Data> {
  val FIELD_NAMES = listOf("reasons")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportReasonListQuery.Data,
  ) {
    writer.name("reasons")
    // The layers are, from outside in: nullable, list, nullable element, SlugLabelAdapter object.
    // So [null, {"slug":"a"}] reads as a two-item list whose first item is null.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SlugLabelAdapter,
        false)))).toJson(writer, customScalarAdapters, value.reasons)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      ReportReasonListQuery.Data {
    var _reasons: List<ReportReasonListQuery.Reason?>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _reasons = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SlugLabelAdapter,
            false)))).fromJson(reader, customScalarAdapters) 
        else -> break
      }
    }
    // A missing reasons key leaves reasons null.
    return ReportReasonListQuery.Data(
      reasons = _reasons,
    )
  }
}
