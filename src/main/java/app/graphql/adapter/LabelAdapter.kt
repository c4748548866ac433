/*
 * Converts a level facet of the MidaVo query to and from a JSON object that has one required
 * "label" string. TagAdapter has the same shape for orientation facets.
 */
package app.graphql.adapter

import app.community.graphql.MidaVoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

internal object LabelAdapter : Adapter<MidaVoQuery.LevelFacet> {
  val LABEL_KEYS: List<String> = listOf("label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MidaVoQuery.LevelFacet {
    var label: String? = null
    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.selectName(LABEL_KEYS)) {
        0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A facet without "label" fails here with NullPointerException instead of producing an empty
    // label.
    return MidaVoQuery.LevelFacet(label = label!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MidaVoQuery.LevelFacet,
  ) {
    writer.name("label")
    // Only the label is written, and the caller's obj() wrapper supplies the enclosing braces.
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
