/*
 * Reads and writes the data of the post tag list query, whose only field, facets, is a required
 * object handled by DataListAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.PostTagListQuery

object FacetsListAdapter : Adapter<PostTagListQuery.Data> {
    @JvmField
    val RESPONSE_NAMES = listOf("facets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostTagListQuery.Data {
        var facets: PostTagListQuery.Facets? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No nullable() wrapper is used here, unlike the other single-field wrappers, so
                // facets is expected as an object and a missing key is caught when the result is
                // built.
                0 -> facets = DataListAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without a facets key makes facets!! throw NullPointerException.
        return PostTagListQuery.Data(
            facets = facets!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostTagListQuery.Data) {
        writer.name("facets")
        DataListAdapter.obj(false).toJson(writer, customScalarAdapters, value.facets)
    }
}
