package app.graphql.adapter

import app.community.graphql.FeedQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * FeedQuery.OrientationsFacet carries one required label, the same shape as the other label
 * facets.
 */
internal object MemberLabelAdapter : Adapter<FeedQuery.OrientationsFacet> {
  val FIELD_NAMES = listOf("label")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQuery.OrientationsFacet,
  ) {
    writer.name("label")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.label)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      FeedQuery.OrientationsFacet {
    var _label: String? = null
    while (true) {
      // Index 0 is "label" in FIELD_NAMES. Any other result ends the read.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _label = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing label throws NullPointerException.
    return FeedQuery.OrientationsFacet(
      label = _label!!,
    )
  }
}
