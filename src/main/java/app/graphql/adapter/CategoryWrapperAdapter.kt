package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import Xd.r_2
import app.community.graphql.CategoryListQuery

object CategoryWrapperAdapter : b_2<CategoryListQuery.CategoryListData> {
    @JvmField
    val RESPONSE_NAMES = r_2.b("category")

    override fun b(reader: f_2, customScalarAdapters: B_2): CategoryListQuery.CategoryListData {
        var categoryList: CategoryListQuery.Category? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                // The same CategoryDataAdapter chain is used in a(), so change both together.
                0 -> categoryList = d_2.b( d_2.c( CategoryDataAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // category may be null, so a missing "category" builds CategoryListData with a null
        // category.
        return CategoryListQuery.CategoryListData(
            category = categoryList
        )
    }

    override fun a(writer: g_2, customScalarAdapters: B_2, value: CategoryListQuery.CategoryListData) {
        writer.N0("category")
        d_2.b( d_2.c( CategoryDataAdapter, false)).a(writer, customScalarAdapters, value.category)
    }
}
