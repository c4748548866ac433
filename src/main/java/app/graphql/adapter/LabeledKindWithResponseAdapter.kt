/*
 * Converts the `HasResponseFacet` object of `FeedFilterListQuery` between JSON and Kotlin, using
 * four required fields: `id`, `label`, the boolean `hasResponse` and `kind`. fromJson and toJson
 * hand off to read and write. read takes the fields in any order; write emits them in list order.
 * Neither side opens or closes the object itself.
 */
package app.graphql.adapter

import app.api.ItemKind
import app.community.graphql.FeedFilterListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

object LabeledKindWithResponseAdapter
    : Adapter<FeedFilterListQuery.HasResponseFacet> {
    // Each position is the index that selectName reports and that read switches on, so inserting a
    // name here shifts every later branch, including kind at 3.
    val FIELD_NAMES =
        listOf("id", "label", "hasResponse", "kind")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedFilterListQuery.HasResponseFacet = read(reader, customScalarAdapters)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedFilterListQuery.HasResponseFacet,
    ) = write(writer, customScalarAdapters, value)

    fun read(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedFilterListQuery.HasResponseFacet {
        var __id: String? = null
        var __label: String? = null
        var __hasResponse: Boolean? = null
        var __kind: ItemKind? = null
        while (true) {
            // Matching is by name. For `{"hasResponse":true,"kind":"K","id":"i","label":"l"}` the
            // branches run 2, 3, 0, 1 and then the loop breaks. Later duplicates replace earlier
            // values.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __label = StringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter reads a non-null JSON boolean.
                2 -> __hasResponse = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null fails at the !!, while an unrecognised string maps to UNKNOWN__.
                3 -> __kind = reader.nextString()!!.let { ItemKind.safeValueOf(it) ?: ItemKind.UNKNOWN__ }
                else -> break
            }
        }
        // Each !! throws NullPointerException when its field was absent, so an object lacking any
        // of the four fields cannot be read.
        return FeedFilterListQuery.HasResponseFacet(
            id = __id!!,
            label = __label!!,
            hasResponse = __hasResponse!!,
            kind = __kind!!,
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedFilterListQuery.HasResponseFacet,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("hasResponse")
        // The flag is written as a JSON boolean, mirroring how read parses it.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasResponse)
        writer.name("kind")
        writer.value(value.kind.rawValue)
    }
}
