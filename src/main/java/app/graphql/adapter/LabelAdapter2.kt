/*
 * Reads and writes FeedQuery.SectorFacet, a JSON object with one required string field named
 * label. fromJson stores each label value it meets, and toJson emits the label pair on its own.
 */
package app.graphql.adapter

import app.community.graphql.FeedQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A type adapter for [app.community.graphql.FeedQuery.SectorFacet]
 */
object LabelAdapter2 : Adapter<FeedQuery.SectorFacet> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): FeedQuery.SectorFacet {
        var label: String? = null
        while (reader.selectName(RESPONSE_FIELDS) == 0) {
            label = StringAdapter.fromJson(reader, customScalarAdapters) as String?
        }
        // A missing or null label stops decoding here with IllegalStateException instead of
        // producing a facet with no label.
        checkNotNull(label)
        return FeedQuery.SectorFacet(
            label = label
        )
    }

    /**
     * Only the name/value pair is emitted; beginning and ending the surrounding object is left to
     * the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQuery.SectorFacet) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    val RESPONSE_FIELDS = listOf("label")
}
