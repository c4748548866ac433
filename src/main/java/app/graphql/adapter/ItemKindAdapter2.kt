/*
 * Reads and writes the subject facet of the post tag list as JSON with id, label and kind keys. It
 * implements no Adapter interface, so callers use readFrom and writeTo or their aliases. kind
 * travels as its raw string instead of going through a scalar adapter.
 */
package app.graphql.adapter

import app.api.ItemKind
import app.community.graphql.PostTagListQuery.OnPostSubjectFacet
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

/** @noinspection ALL*/
object ItemKindAdapter2 {
    /**
     * selectName returns positions in this list, so the when below must use 0 for id, 1 for label
     * and 2 for kind. Keys may arrive in any order.
     */
    val fieldNames: List<String> = listOf("id", "label", "kind")

    fun readFrom(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): OnPostSubjectFacet {
        var id: String? = null
        var label: String? = null
        var kind: ItemKind? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                // nextString() may return null, and !! turns a JSON null kind into a
                // NullPointerException before safeValueOf is reached.
                2 -> kind = ItemKind.safeValueOf(reader.nextString()!!)
                else -> break
            }
        }
        // All three fields are required, so a missing key throws here.
        return OnPostSubjectFacet(id = id!!, label = label!!, kind = kind!!)
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPostSubjectFacet) {
        writer.name("id")
        // The facetId property is written under the key id, which readFrom reads back.
        StringAdapter.toJson(writer, customScalarAdapters, value.facetId)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("kind")
        writer.value(value.kind.rawValue)
    }

    /** The names FacetsUnionAdapter calls, as ChoiceAdapter and OptionAdapter name theirs. */
    fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): OnPostSubjectFacet =
        readFrom(reader, customScalarAdapters)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPostSubjectFacet) =
        writeTo(writer, customScalarAdapters, value)
}
