/*
 * Maps ReportReasonListQuery.Data, whose single reasons field is an optional list of optional
 * Reason objects. Each element is handled by SlugLabelAdapter through obj. The same wrapper chain
 * is used in toJson and fromJson, so the two directions stay symmetric.
 */
package app.graphql.adapter

import app.community.graphql.ReportReasonListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ReasonsAdapter : Adapter<ReportReasonListQuery.Data> {
  val FIELD_NAMES = listOf("reasons")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportReasonListQuery.Data,
  ) {
    writer.name("reasons")
    // Read inside out, the chain is: obj for each Reason, nullable for each element, list for the
    // array, then nullable for the whole list. This accepts either JSON null or an array that
    // contains nulls.
    SlugLabelAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.reasons)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      ReportReasonListQuery.Data {
    var _reasons: List<ReportReasonListQuery.Reason?>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A response with reasons: null gives a null list, while [{...}, null] gives a list whose
        // second entry is null.
        0 -> _reasons = SlugLabelAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) 
        else -> break
      }
    }
    // No !! is used, so a missing reasons key also yields null.
    return ReportReasonListQuery.Data(
      reasons = _reasons,
    )
  }
}
