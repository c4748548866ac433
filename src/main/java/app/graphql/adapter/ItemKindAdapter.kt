package app.graphql.adapter

import app.api.ItemKind
import app.community.graphql.FeedFilterListQuery
import app.graphql.api.Adapter
import app.graphql.api.AdapterHelpers
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * This adapter reads and writes FeedFilterListQuery.LevelFacet.
 */
object ItemKindAdapter : Adapter<FeedFilterListQuery.LevelFacet> {
    /**
     * Index order must match the when branches in read.
     */
    val FIELD_NAMES = listOf("id", "label", "kind")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedFilterListQuery.LevelFacet = read(reader, customScalarAdapters)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedFilterListQuery.LevelFacet,
    ) = write(writer, customScalarAdapters, value)

    fun read(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedFilterListQuery.LevelFacet {
        var __id: String? = null
        var __label: String? = null
        var __kind: ItemKind? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // Unknown raw kind values become UNKNOWN__, so kind values the client does not
                // know do not break parsing.
                2 -> __kind = AdapterHelpers.readRawValue(reader, customScalarAdapters).let { ItemKind.safeValueOf(it) ?: ItemKind.UNKNOWN__ }
                else -> break
            }
        }
        // A missing id, label or kind throws NullPointerException through !!.
        return FeedFilterListQuery.LevelFacet(
            id = __id!!,
            label = __label!!,
            kind = __kind!!,
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedFilterListQuery.LevelFacet,
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("label")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("kind")
        // kind is written as its raw value, the same form that safeValueOf reads back.
        writer.value(value.kind.rawValue)
    }
}
