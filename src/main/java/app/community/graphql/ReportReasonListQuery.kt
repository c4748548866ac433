/*
 * Defines a GraphQL query for the list of report reasons, each with a slug and an optional label,
 * with an optional availability filter. The reason locale is fixed in the query text. The only
 * variable, reasonsType, is sent only when it is Optional.Present, and ReasonsAdapter parses the
 * reply into Data.
 */
package app.community.graphql

import adapters.PlatformEnumAdapter
import app.api.PlatformEnum
import app.api.QueryRootType
import app.api.ReportAvailability
import app.feed.queries.ReasonSelections
import app.graphql.adapter.ReasonsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

data class ReportReasonListQuery(
  val reasonsType: Optional<PlatformEnum?> = Optional.Absent,
) : Query<ReportReasonListQuery.Data> {
  data class Data(
    val reasons: List<Reason?>?,
  ) : Query.Data

  data class Reason(
    val slug: String,
    val label: String?,
  )

  companion object {
    val OPERATION_ID: String = "35a8ef8da93387745f17fc861b4c670a178bd6469d7704e313c3e32bc38f0ea8"

    val OPERATION_DOCUMENT: String =
      "query ReportReasonListQuery(${'$'}reasonsType: ReportAvailability) { reasons(locale: fr, availableFor: ${'$'}reasonsType) { slug label } }"

    val OPERATION_NAME: String = "ReportReasonListQuery"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRootType.type
  )
  .selections(selections = ReasonSelections.reasonsSelections)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Absent skips the key entirely, while Present(null) still writes reasonsType with an explicit
    // null, since the adapter is nullable.
    if (reasonsType is Optional.Present) {
      writer.name("reasonsType")
      PlatformEnumAdapter.nullable().present().toJson(writer, customScalarAdapters,
          reasonsType)
    }
  }

  override fun adapter(): Adapter<Data> = ReasonsAdapter.obj()
}
