/*
 * Converts the `LevelFacet` object of `FeedFilterListQuery` between JSON and Kotlin. It reads
 * `id`, `label` and `kind` in any order and writes them back in that fixed order. fromJson and
 * toJson only forward to read and write, so either pair gives the same result. Neither path opens
 * or closes the JSON object, so the reader or writer must already be inside it.
 */
package app.graphql.adapter

import app.api.ItemKind
import app.community.graphql.FeedFilterListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

object ItemKindAdapter : Adapter<FeedFilterListQuery.LevelFacet> {
    /**
     * Positions here are what selectName returns, so they must line up with the when branches in
     * read: 0 is id, 1 is label and 2 is kind.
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
            // Fields are matched by name, not position. For `{"kind":"A","label":"b","id":"c"}`
            // the branches run 2, 1, 0 and the loop then breaks. A field that appears twice keeps
            // its later value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __label = StringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null here throws at the !!, while a string that safeValueOf does not
                // recognise becomes UNKNOWN__ instead of failing.
                2 -> __kind = reader.nextString()!!.let { ItemKind.safeValueOf(it) ?: ItemKind.UNKNOWN__ }
                else -> break
            }
        }
        // Each !! throws NullPointerException if that field was never read, so all three fields
        // are required.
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
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("kind")
        writer.value(value.kind.rawValue)
    }
}
