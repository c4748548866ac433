/*
 * Reads a sector facet object into FeedFilterListQuery.SectorFacet and writes it back with the
 * same three fields. kind is stored in JSON as a raw string and is turned into ItemKind by
 * comparing that string with each constant's rawValue. A string with no match falls back to
 * UNKNOWN__. id, label and kind are all required, and reading and writing both happen inside an
 * object the caller opened.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.ItemKind
import app.community.graphql.FeedFilterListQuery

object LabeledItemAdapter : Adapter<FeedFilterListQuery.SectorFacet> {

    /**
     * Changing this order would shift the indices that the when branches match on.
     */
    val RESPONSE_NAMES = listOf("id", "label", "kind")


    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FeedFilterListQuery.SectorFacet {
        var id: String? = null
        var label: String? = null
        var kind: ItemKind? = null
        // Fields may come in any order, and the first selectName result outside 0..2 ends the
        // loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                // raw enum string, unknown values map to UNKNOWN__
                2 -> kind = reader.nextString()!!.let { raw ->
                    ItemKind.values().find { it.rawValue == raw } ?: ItemKind.UNKNOWN__
                }
                else -> break
            }
        }
        // Any of the three fields left unset throws at its !!.
        return FeedFilterListQuery.SectorFacet(
            id = id!!,
            label = label!!,
            kind = kind!!
        )
    }


    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedFilterListQuery.SectorFacet
    ) {
        writer.name("id");
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        );
        writer.name("label");
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.label
        );
        writer.name("kind");
        // Writes the same rawValue text that fromJson matches on.
        writer.value(value.kind.rawValue)

    }
}
