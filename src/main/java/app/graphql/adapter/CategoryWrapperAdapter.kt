package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import com.apollographql.apollo3.api.obj
import app.community.graphql.CategoryListQuery

object CategoryWrapperAdapter : b_2<CategoryListQuery.Data> {
    @JvmField
    val RESPONSE_NAMES = listOf("category")

    override fun fromJson(reader: f_2, customScalarAdapters: B_2): CategoryListQuery.Data {
        var categoryList: CategoryListQuery.Category? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The same CategoryDataAdapter chain is used in a(), so change both together.
                0 -> categoryList = CategoryDataAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // category may be null, so a missing "category" builds CategoryListData with a null
        // category.
        return CategoryListQuery.Data(
            category = categoryList
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: B_2, value: CategoryListQuery.Data) {
        writer.name("category")
        CategoryDataAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.category)
    }
}
