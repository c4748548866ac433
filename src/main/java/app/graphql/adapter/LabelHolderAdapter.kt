package app.graphql.adapter

import app.community.graphql.MyPostsQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * Reads and writes SubjectFacet, whose only field, label, is required.
 */
object LabelHolderAdapter : Adapter<MyPostsQuery.SubjectFacet> {
    val FIELD_NAMES = listOf("label")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): MyPostsQuery.SubjectFacet {
        var label: String? = null
        // Any selectName result other than 0 ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing label throws NullPointerException here.
        return MyPostsQuery.SubjectFacet(label = label!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyPostsQuery.SubjectFacet,
    ) {
        writer.name("label")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
