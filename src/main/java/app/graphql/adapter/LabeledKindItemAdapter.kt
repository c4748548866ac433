/*
 * Converts the `OrientationFacet` object of `FeedFilterListQuery` between JSON and Kotlin, using
 * the three fields `id`, `label` and `kind`. The overrides only forward to read and write, which
 * do the work. read accepts the fields in any order, and write always emits them as id, label,
 * kind. The caller owns opening and closing the surrounding JSON object.
 */
package app.graphql.adapter

import app.api.ItemKind
import app.community.graphql.FeedFilterListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

object LabeledKindItemAdapter : Adapter<FeedFilterListQuery.OrientationFacet> {
    /**
     * The when branches in read depend on this order: a name found at index 2 is parsed as the
     * kind.
     */
    val FIELD_NAMES = listOf("id", "label", "kind")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedFilterListQuery.OrientationFacet = read(reader, customScalarAdapters)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedFilterListQuery.OrientationFacet,
    ) = write(writer, customScalarAdapters, value)

    fun read(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedFilterListQuery.OrientationFacet {
        var __id: String? = null
        var __label: String? = null
        var __kind: ItemKind? = null
        while (true) {
            // Input order does not matter. `{"label":"x","kind":"Y","id":"z"}` gives indices 1, 2,
            // 0 before the loop breaks, and a repeated name simply overwrites the earlier value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __label = StringAdapter.fromJson(reader, customScalarAdapters)
                // nextString()!! rejects a JSON null. A string that safeValueOf does not know
                // becomes ItemKind.UNKNOWN__ instead of throwing.
                2 -> __kind = reader.nextString()!!.let { ItemKind.safeValueOf(it) ?: ItemKind.UNKNOWN__ }
                else -> break
            }
        }
        // All three fields are required: any one never read leaves its variable null, and the !!
        // throws.
        return FeedFilterListQuery.OrientationFacet(
            id = __id!!,
            label = __label!!,
            kind = __kind!!,
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedFilterListQuery.OrientationFacet,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("kind")
        writer.value(value.kind.rawValue)
    }
}
