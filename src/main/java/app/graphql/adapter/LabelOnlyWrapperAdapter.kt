package app.graphql.adapter

import app.community.graphql.MyPostsQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * Reads and writes SectorFacet, which carries only a required label.
 */
object LabelOnlyWrapperAdapter : Adapter<MyPostsQuery.SectorFacet> {
    val FIELD_NAMES = listOf("label")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): MyPostsQuery.SectorFacet {
        var label: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException when label is absent from the object.
        return MyPostsQuery.SectorFacet(label = label!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyPostsQuery.SectorFacet,
    ) {
        writer.name("label")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
