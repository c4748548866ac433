package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import com.apollographql.apollo3.api.StringAdapter
import app.community.graphql.CategoryListQuery
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object CategoryTreeAdapter : b_2<CategoryListQuery.ChildrenDataV2> {
    @JvmField
    val RESPONSE_NAMES = listOf("_id", "title", "children")

    override fun fromJson(reader: f_2, customScalarAdapters: B_2): CategoryListQuery.ChildrenDataV2 {
        var id: String? = null
        var title: String? = null
        var children: List<String?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // This wrapper chain must stay identical to the one in a(), or the read and
                // written shapes of children will differ.
                2 -> children = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is required. A missing or null "_id" makes the !! throw NullPointerException,
        // while title and children may stay null.
        return CategoryListQuery.ChildrenDataV2(
            _id = id!!,
            title = title,
            children = children
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: B_2, value: CategoryListQuery.ChildrenDataV2) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value._id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("children")
        NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.children)
    }
}
