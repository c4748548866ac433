/*
 * Converts FeedQuery.LevelFacet to and from a JSON object that holds one required label string.
 * toJson writes the label pair, and fromJson stores the label when it arrives, then insists it was
 * present.
 */
package app.graphql.adapter

import app.community.graphql.FeedQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

internal object TopicLabelAdapter2 : Adapter<FeedQuery.LevelFacet> {
  /**
   * selectName returns 0 for label. Any other result breaks the read loop.
   */
  val FIELD_NAMES = listOf("label")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQuery.LevelFacet,
  ) {
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      FeedQuery.LevelFacet {
    var _label: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing label makes _label!! throw a NullPointerException, so no LevelFacet is built
    // without a label.
    return FeedQuery.LevelFacet(
      label = _label!!,
    )
  }
}
