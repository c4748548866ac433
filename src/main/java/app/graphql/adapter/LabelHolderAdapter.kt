/*
 * Reads and writes the `SubjectFacet` object of `MyPostsQuery`, whose only field is the required
 * string `label`. Neither method opens or closes the object, so the reader or writer must already
 * be positioned inside it.
 */
package app.graphql.adapter

import app.community.graphql.MyPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter

object LabelHolderAdapter : Adapter<MyPostsQuery.SubjectFacet> {
    val FIELD_NAMES = listOf("label")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): MyPostsQuery.SubjectFacet {
        var label: String? = null
        while (true) {
            // Any result other than 0 ends the loop, and a repeated `label` overwrites the earlier
            // value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException if the object held no `label`.
        return MyPostsQuery.SubjectFacet(label = label!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyPostsQuery.SubjectFacet,
    ) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
