/*
 * Reads and writes the facets payload of the feed filter query, which is a single required "data"
 * array whose items are converted by PostAdapter2, imported here as PostAdapter. Like the other
 * adapters here, it leaves the surrounding braces to an obj() wrapper.
 */
package app.graphql.adapter

import app.graphql.adapter.PostAdapter2 as PostAdapter
import app.community.graphql.FeedFilterListQuery
import app.community.graphql.FeedFilterListQuery.PostFacets
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object DataAdapter : Adapter<FeedFilterListQuery.PostFacets> {
    val DATA_KEYS = listOf("data")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PostFacets {
        var data: List<PostFacets.Data>? = null

        // z0 gives the index of the next known field name; any other result ends the object
        while (true) {
            when (reader.selectName(DATA_KEYS)) {
                0 -> data =
                    PostAdapter.obj(true).list().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // If an object has no "data" key, data stays null and the !! throws NullPointerException.
        return PostFacets(data = data!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostFacets,
    ) {
        writer.name("data")
        PostAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.data)
    }
}
