package app.graphql.adapter

import app.api.ItemKind
import app.api.ItemType
import app.community.graphql.PostTagListQuery.OnPostTypeFacet
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/** @noinspection ALL*/
object TypedItemKindAdapter {
    /**
     * Same layout as ItemKindAdapter2 plus "type" at index 3; branch numbers in readFrom are these
     * positions.
     */
    val fieldNames: List<String> = listOf("id", "label", "kind", "type")

    fun readFrom(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): OnPostTypeFacet {
        var id: String? = null
        var label: String? = null
        var kind: ItemKind? = null
        var type: ItemType? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
                1 -> label = Adapters.string.fromJson(reader, customScalarAdapters)
                2 -> kind = ItemKind.safeValueOf(reader.nextString())
                // The JSON key is "type" but it fills facetType, read as a raw string like kind.
                3 -> type = ItemType.safeValueOf(reader.nextString())
                else -> break
            }
        }
        // All four fields are required; any key that never appeared makes !! throw a
        // NullPointerException.
        return OnPostTypeFacet(
            facetId = id!!,
            label = label!!,
            kind = kind!!,
            facetType = type!!
        )
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPostTypeFacet) {
        writer.name("id")
        Adapters.string.toJson(writer, customScalarAdapters, value.facetId)
        writer.name("label")
        Adapters.string.toJson(writer, customScalarAdapters, value.label)
        writer.name("kind")
        writer.value(value.kind.rawValue)
        writer.name("type")
        writer.value(value.facetType.rawValue)
    }
}
