package app.graphql.adapter

import app.community.graphql.ReportMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * Data for ReportMutation. reportPost has no fixed type, so it is read and written with anyAdapter
 * as Any?.
 */
internal object ReportPostAdapter : Adapter<ReportMutation.Data> {
  val FIELD_NAMES = listOf("reportPost")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReportMutation.Data,
  ) {
    writer.name("reportPost")
    Adapters.anyAdapter.toJson(writer, customScalarAdapters, value.reportPost)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      ReportMutation.Data {
    var _reportPost: Any? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Whatever anyAdapter returns is stored unchecked. No field of the value is validated
        // here.
        0 -> _reportPost = Adapters.anyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so a missing reportPost key leaves it null.
    return ReportMutation.Data(
      reportPost = _reportPost,
    )
  }
}
