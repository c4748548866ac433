/*
 * Converts the `SectorFacet` object of `MyPostsQuery` to and from JSON through its single required
 * `label` string. fromJson starts with selectName and toJson starts with name, so the caller must
 * already have entered the object.
 */
package app.graphql.adapter

import app.community.graphql.MyPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

object LabelOnlyWrapperAdapter : Adapter<MyPostsQuery.SectorFacet> {
    val FIELD_NAMES = listOf("label")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): MyPostsQuery.SectorFacet {
        var label: String? = null
        while (true) {
            // The loop ends on the first index that is not 0, and a duplicate `label` keeps the
            // last value seen.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing `label` makes the !! throw NullPointerException rather than return an empty
        // facet.
        return MyPostsQuery.SectorFacet(label = label!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyPostsQuery.SectorFacet,
    ) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
