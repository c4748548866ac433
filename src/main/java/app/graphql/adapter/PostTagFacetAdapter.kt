/*
 * Reads a facet item in two passes over the same buffered object. The first pass looks only for
 * __typename. Then rewind() returns to the start and readFields collects id, label, kind and type.
 * The typename picks which of Data1's five fragment properties is filled, and the rest stay null.
 * toJson reverses this by taking the fields from the first non-null fragment.
 */
package app.graphql.adapter

import adapters.TypeEnumAdapter
import app.api.ItemKind
import app.api.ItemType
import app.community.graphql.PostTagListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * One item of PostTagListQuery's facet list: `__typename`, then the fragment of that type
 * (`... on PostSectorFacet { id label kind }` and so on; PostTypeFacet also selects `type`).
 */
object PostTagFacetAdapter : Adapter<PostTagListQuery.Data1> {
    private val TYPENAME: List<String> = listOf("__typename")
    private val FIELDS: List<String> = listOf("id", "label", "kind", "type")

    /**
     * Holds the union of all fragment fields, so one read serves every facet type. type is
     * nullable because only PostTypeFacet selects it.
     */
    private class Fields(val id: String, val label: String, val kind: ItemKind, val type: ItemType?)

    private fun readFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Fields {
        var id: String? = null
        var label: String? = null
        var kind: ItemKind? = null
        var type: ItemType? = null
        while (true) {
            when (reader.selectName(FIELDS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> kind = ItemKind.safeValueOf(reader.nextString()!!)
                3 -> type = TypeEnumAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, label and kind are required for every typename, even one matching no fragment. type
        // is checked only when OnPostTypeFacet is built.
        return Fields(id!!, label!!, kind!!, type)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostTagListQuery.Data1 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(TYPENAME)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind() needs a reader that can go back, hence obj(true) in DataListAdapter. An item
        // without __typename fails before any field is read.
        typename ?: throw IllegalStateException("__typename was not found")
        reader.rewind()
        val f = readFields(reader, customScalarAdapters)
        // With typename "PostTypeFacet" and type present, only onPostTypeFacet is filled, while
        // the same item without type throws at f.type!!. An unknown typename leaves all five
        // fragments null.
        return PostTagListQuery.Data1(
            __typename = typename,
            onPostSectorFacet = if (typename == "PostSectorFacet") PostTagListQuery.OnPostSectorFacet(f.id, f.label, f.kind) else null,
            onPostSubjectFacet = if (typename == "PostSubjectFacet") PostTagListQuery.OnPostSubjectFacet(f.id, f.label, f.kind) else null,
            onPostLevelFacet = if (typename == "PostLevelFacet") PostTagListQuery.OnPostLevelFacet(f.id, f.label, f.kind) else null,
            onPostOrientationFacet = if (typename == "PostOrientationFacet") PostTagListQuery.OnPostOrientationFacet(f.id, f.label, f.kind) else null,
            onPostTypeFacet = if (typename == "PostTypeFacet") PostTagListQuery.OnPostTypeFacet(f.id, f.label, f.kind, f.type!!) else null,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostTagListQuery.Data1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The first non-null fragment supplies id. If no fragment is set, only __typename is
        // written and the method returns.
        val id = value.onPostSectorFacet?.id ?: value.onPostSubjectFacet?.id ?: value.onPostLevelFacet?.id
            ?: value.onPostOrientationFacet?.id ?: value.onPostTypeFacet?.id ?: return
        // The !! applies to the last fragment's label only. It is reached only when every earlier
        // fragment is null, and then this fragment is the one that supplied id.
        val label = value.onPostSectorFacet?.label ?: value.onPostSubjectFacet?.label ?: value.onPostLevelFacet?.label
            ?: value.onPostOrientationFacet?.label ?: value.onPostTypeFacet?.label!!
        val kind = value.onPostSectorFacet?.kind ?: value.onPostSubjectFacet?.kind ?: value.onPostLevelFacet?.kind
            ?: value.onPostOrientationFacet?.kind ?: value.onPostTypeFacet?.kind!!
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, label)
        writer.name("kind")
        writer.value(kind.rawValue)
        // type is written only when the PostTypeFacet fragment is present, after kind.
        value.onPostTypeFacet?.let {
            writer.name("type")
            TypeEnumAdapter.toJson(writer, customScalarAdapters, it.type)
        }
    }
}
