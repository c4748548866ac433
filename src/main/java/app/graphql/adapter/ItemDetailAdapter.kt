/*
 * Reads a type facet object into FeedFilterListQuery.TypeFacet and writes it back. id and label
 * are strings, while type and kind are enums carried as their raw string values. An enum is
 * decoded by matching the string against each constant's rawValue, and a string that matches no
 * constant becomes UNKNOWN__ instead of failing. All four fields are required when reading, and
 * writing emits them in RESPONSE_NAMES order inside an object the caller has opened.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.ItemKind
import app.api.ItemType
import app.community.graphql.FeedFilterListQuery

object ItemDetailAdapter : Adapter<FeedFilterListQuery.TypeFacet> {
    val RESPONSE_NAMES = listOf("id", "label", "type", "kind")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FeedFilterListQuery.TypeFacet {
        var id: String? = null
        var label: String? = null
        var type: ItemType? = null
        var kind: ItemKind? = null
        // The loop stops as soon as selectName returns an index outside 0..3.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                // raw enum strings, unknown values map to UNKNOWN__
                2 -> type = reader.nextString()!!.let { raw ->
                    ItemType.values().find { it.rawValue == raw } ?: ItemType.UNKNOWN__
                }
                // This is a linear search over ItemKind.values(), so a raw string that matches no
                // constant gives ItemKind.UNKNOWN__. The !! rejects a null string result.
                3 -> kind = reader.nextString()!!.let {
                    ItemKind.values().find { kindEnum -> kindEnum.rawValue == it } ?: ItemKind.UNKNOWN__
                }
                else -> break
            }
        }
        // Named arguments make the kind/type order here harmless, but a missing field of the four
        // throws at its !!.
        return FeedFilterListQuery.TypeFacet(
            id = id!!,
            label = label!!,
            kind = kind!!,
            type = type!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedFilterListQuery.TypeFacet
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
        // Writes rawValue directly as a string, the inverse of the lookup in fromJson, so a known
        // constant comes back out as the same text.
        writer.name("type");
        writer.value(value.type.rawValue);
        writer.name("kind");
        writer.value(value.kind.rawValue);

    }
}
