package app.graphql.adapter

import app.community.graphql.PostQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * A type adapter for [app.community.graphql.PostQuery.OrientationsFacet]
 */
object TagLabelAdapter : Adapter<PostQuery.OrientationsFacet> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): PostQuery.OrientationsFacet {
        var label: String? = null
        // The loop ends at the first selectName result other than 0. A label given twice keeps the
        // later value.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {
            label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        }
        // A missing or null label throws IllegalStateException.
        checkNotNull(label)
        return PostQuery.OrientationsFacet(
            label = label
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostQuery.OrientationsFacet) {
        writer.name("label")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    val RESPONSE_FIELDS = listOf("label")
}
