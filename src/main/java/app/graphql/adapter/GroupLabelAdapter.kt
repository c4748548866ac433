/*
 * Reads and writes the label of a SubjectFacet. toJson emits the label pair, and fromJson gathers
 * the value across the object's keys before constructing the facet.
 */
package app.graphql.adapter

import app.community.graphql.MidaVoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * MidaVoQuery.SubjectFacet carries one required label, read and written with the non-null
 * stringAdapter.
 */
internal object GroupLabelAdapter : Adapter<MidaVoQuery.SubjectFacet> {
  /**
   * Index 0 is label. selectName returning anything else stops the loop below.
   */
  val FIELD_NAMES = listOf("label")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MidaVoQuery.SubjectFacet,
  ) {
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      MidaVoQuery.SubjectFacet {
    var _label: String? = null
    // When the same key repeats, each read replaces _label, so the last occurrence is used.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without label makes _label!! throw, so no SubjectFacet is built without one.
    return MidaVoQuery.SubjectFacet(
      label = _label!!,
    )
  }
}
