/*
 * Turns the facets object of PostTagListQuery into PostTagListQuery.Facets and back, passing each
 * facet item to PostTagFacetAdapter.
 */
package app.graphql.adapter

import app.community.graphql.PostTagListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Reads PostTagListQuery's `facets { data { ... } }`: the list of facets, each read by
 * PostTagFacetAdapter (buffered, since its fragments rewind the reader).
 */
object DataListAdapter : Adapter<PostTagListQuery.Facets> {
    val RESPONSE_NAMES: List<String> = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostTagListQuery.Facets {
        var data: List<PostTagListQuery.Data1>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no nullable() in this chain, so neither a null data array nor a null
                // item inside it gets any null handling.
                0 -> data = PostTagFacetAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A facets object without data leaves null here, and !! throws NullPointerException, so an
        // empty facet list has to arrive as [].
        return PostTagListQuery.Facets(data = data!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostTagListQuery.Facets) {
        writer.name("data")
        PostTagFacetAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.data)
    }
}
