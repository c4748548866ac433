/*
 * Converts FeedQuery.OrientationsFacet to and from a JSON object whose only key is label, which is
 * required. toJson writes that one pair, and fromJson loops over keys, storing label when it
 * appears.
 */
package app.graphql.adapter

import app.community.graphql.FeedQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

internal object MemberLabelAdapter : Adapter<FeedQuery.OrientationsFacet> {
  /**
   * Only label maps to index 0. Any other selectName result leaves the loop.
   */
  val FIELD_NAMES = listOf("label")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQuery.OrientationsFacet,
  ) {
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      FeedQuery.OrientationsFacet {
    var _label: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing label throws a NullPointerException here instead of producing a facet with no
    // label.
    return FeedQuery.OrientationsFacet(
      label = _label!!,
    )
  }
}
