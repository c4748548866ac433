/*
 * Reads and writes the single label key of the posts query's level facet as a
 * MyPostsQuery.LevelFacet, with the same shape as SubjectLabelAdapter.
 */
package app.graphql.adapter

import app.community.graphql.MyPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TopicLabelAdapter : Adapter<MyPostsQuery.LevelFacet> {
  val RESPONSE_NAMES = listOf("label")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): MyPostsQuery.LevelFacet {
    var label: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // A missing label makes !! throw a NullPointerException, so every returned LevelFacet
          // has a non-null label.
          return MyPostsQuery.LevelFacet(label = label!!)
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MyPostsQuery.LevelFacet,
  ) {
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
