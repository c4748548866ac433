/*
 * Converts an orientation facet of the MidaVo query to and from JSON as a one-field object whose
 * "label" string is required. The code matches LabelAdapter except for the model type.
 */
package app.graphql.adapter

import app.community.graphql.MidaVoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

internal object TagAdapter : Adapter<MidaVoQuery.OrientationsFacet> {
  /**
   * This has the same name as the key list in LabelAdapter, but each object holds its own list.
   */
  val LABEL_KEYS: List<String> = listOf("label")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MidaVoQuery.OrientationsFacet {
    var label: String? = null
    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.selectName(LABEL_KEYS)) {
        0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // {} or any object lacking "label" throws here instead of yielding a facet.
    return MidaVoQuery.OrientationsFacet(label = label!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MidaVoQuery.OrientationsFacet,
  ) {
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
