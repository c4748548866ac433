/*
 * Reads and writes the single label key of the posts query's orientations facet as a
 * MyPostsQuery.OrientationsFacet.
 */
package app.graphql.adapter

import app.community.graphql.MyPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SubjectLabelAdapter : Adapter<MyPostsQuery.OrientationsFacet> {
  val RESPONSE_NAMES = listOf("label")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): MyPostsQuery.OrientationsFacet {
    var label: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // label is required: if the object ended without it, !! throws a NullPointerException
          // instead of returning a facet.
          return MyPostsQuery.OrientationsFacet(label = label!!)
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MyPostsQuery.OrientationsFacet,
  ) {
    // Only the name and value are written; the caller opens and closes the object.
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
