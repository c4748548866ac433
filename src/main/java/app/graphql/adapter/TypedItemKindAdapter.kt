/*
 * Reads and writes the type facet of the post tag list: the subject facet's id, label and kind
 * plus a type. Like ItemKindAdapter2, it is a plain object, not an Adapter. Both enum fields cross
 * the wire as raw strings, parsed with safeValueOf and written from rawValue.
 */
package app.graphql.adapter

import app.api.ItemKind
import app.api.ItemType
import app.community.graphql.PostTagListQuery.OnPostTypeFacet
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

/** @noinspection ALL*/
object TypedItemKindAdapter {
    /**
     * selectName reports positions in this list, so kind is 2 and type is 3 in the when below.
     * Keys may arrive in any order.
     */
    val fieldNames: List<String> = listOf("id", "label", "kind", "type")

    fun readFrom(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): OnPostTypeFacet {
        var id: String? = null
        var label: String? = null
        var kind: ItemKind? = null
        var type: ItemType? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> kind = ItemKind.safeValueOf(reader.nextString()!!)
                // A JSON null here makes !! throw before safeValueOf runs.
                3 -> type = ItemType.safeValueOf(reader.nextString()!!)
                else -> break
            }
        }
        // Every field is forced with !!, so the facet cannot be built if any of the four keys is
        // missing.
        return OnPostTypeFacet(
            id = id!!,
            label = label!!,
            kind = kind!!,
            type = type!!
        )
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPostTypeFacet) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.facetId)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("kind")
        writer.value(value.kind.rawValue)
        writer.name("type")
        // The facetType property goes out under the key type, which readFrom reads back.
        writer.value(value.facetType.rawValue)
    }

    /** The names FacetsUnionAdapter calls, as ChoiceAdapter and OptionAdapter name theirs. */
    fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): OnPostTypeFacet =
        readFrom(reader, customScalarAdapters)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPostTypeFacet) =
        writeTo(writer, customScalarAdapters, value)
}
