package app.graphql.adapter

import app.community.graphql.MidaVoQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * MidaVoQuery.SubjectFacet carries one required label, read and written with the non-null
 * stringAdapter.
 */
internal object GroupLabelAdapter : Adapter<MidaVoQuery.SubjectFacet> {
  val FIELD_NAMES = listOf("label")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MidaVoQuery.SubjectFacet,
  ) {
    writer.name("label")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.label)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      MidaVoQuery.SubjectFacet {
    var _label: String? = null
    while (true) {
      // Index 0 is "label". Any other result ends the loop, and a repeated key keeps the last
      // value.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _label = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing label throws NullPointerException.
    return MidaVoQuery.SubjectFacet(
      label = _label!!,
    )
  }
}
