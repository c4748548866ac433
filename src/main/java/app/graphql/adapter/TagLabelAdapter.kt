/*
 * Converts PostQuery.OrientationsFacet to and from a JSON object carrying one required string
 * field, label. Decoding keeps taking values while the next name is label, and encoding writes
 * only that field.
 */
package app.graphql.adapter

import app.community.graphql.PostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A type adapter for [app.community.graphql.PostQuery.OrientationsFacet]
 */
object TagLabelAdapter : Adapter<PostQuery.OrientationsFacet> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): PostQuery.OrientationsFacet {
        var label: String? = null
        while (reader.selectName(RESPONSE_FIELDS) == 0) {
            label = StringAdapter.fromJson(reader, customScalarAdapters) as String?
        }
        // If label was never read or was null, IllegalStateException is thrown here rather than
        // building a facet without it.
        checkNotNull(label)
        return PostQuery.OrientationsFacet(
            label = label
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostQuery.OrientationsFacet) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    val RESPONSE_FIELDS = listOf("label")
}
