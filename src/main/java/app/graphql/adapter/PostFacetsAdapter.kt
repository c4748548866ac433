/*
 * Unwraps the facets query's top-level data object, whose single key postFacets is read and
 * written through DataAdapter.obj() as a required nested object.
 */
package app.graphql.adapter

import app.community.graphql.FeedFilterListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object PostFacetsAdapter : Adapter<FeedFilterListQuery.FeedData> {
  val RESPONSE_NAMES = listOf("postFacets")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): FeedFilterListQuery.FeedData {
    var postFacets: FeedFilterListQuery.PostFacets? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> postFacets =
            DataAdapter.obj().fromJson(reader,
                customScalarAdapters)
        else -> {
          // postFacets has no nullable() wrapper and is forced with !!, so a response lacking the
          // key throws here instead of yielding FeedData.
          return FeedFilterListQuery.FeedData(postFacets = postFacets!!)
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedFilterListQuery.FeedData,
  ) {
    writer.name("postFacets")
    DataAdapter.obj().toJson(writer, customScalarAdapters,
        value.postFacets)
  }
}
