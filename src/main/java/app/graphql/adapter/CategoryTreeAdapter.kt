/*
 * Maps one category tree node between JSON and CategoryListQuery.ChildrenDataV2; the node has a
 * required _id, an optional title and an optional list of child strings. fromJson collects the
 * fields in any key order until selectName yields no known index, then builds the node. toJson
 * writes the three keys back in list order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import app.community.graphql.CategoryListQuery
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object CategoryTreeAdapter : Adapter<CategoryListQuery.ChildrenDataV2> {
    @JvmField
    val RESPONSE_NAMES = listOf("_id", "title", "children")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryListQuery.ChildrenDataV2 {
        var id: String? = null
        var title: String? = null
        var children: List<String?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The chain reads a list that may itself be null and whose entries may also be
                // null: JSON null gives a null list, and ["a", null] gives a two-entry list with a
                // null second entry.
                2 -> children = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CategoryListQuery.ChildrenDataV2(
            _id = id!!,
            title = title,
            children = children
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryListQuery.ChildrenDataV2) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value._id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("children")
        NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.children)
    }
}
