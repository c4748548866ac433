/*
 * Writes the label pair with toJson and reads it back with fromJson, which collects the value in a
 * loop and then builds the SectorFacet.
 */
package app.graphql.adapter

import app.community.graphql.MidaVoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Handles MidaVoQuery.SectorFacet, whose only field, label, must be non-null.
 */
internal object ChannelLabelAdapter : Adapter<MidaVoQuery.SectorFacet> {
  /**
   * The single entry means selectName returns 0 only for label. Any other result ends the read
   * loop.
   */
  val FIELD_NAMES = listOf("label")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MidaVoQuery.SectorFacet,
  ) {
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }

  /**
   * If label appears more than once, the last value is kept. If it never appears, _label stays
   * null and the !! below throws.
   */
  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      MidaVoQuery.SectorFacet {
    var _label: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return MidaVoQuery.SectorFacet(
      label = _label!!,
    )
  }
}
