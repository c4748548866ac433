package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import Xd.s_2
import app.community.graphql.CategoryListQuery

object CategoryTreeAdapter : b_2<CategoryListQuery.ChildrenDataV2> {
    @JvmField
    val RESPONSE_NAMES = s_2.g("_id", "title", "children")

    override fun b(reader: f_2, customScalarAdapters: B_2): CategoryListQuery.ChildrenDataV2 {
        var id: String? = null
        var title: String? = null
        var children: List<String?>? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> title = d_2.g.b(reader, customScalarAdapters)
                // This wrapper chain must stay identical to the one in a(), or the read and
                // written shapes of children will differ.
                2 -> children = d_2.b(d_2.a (d_2.g )).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is required. A missing or null "_id" makes the !! throw NullPointerException,
        // while title and children may stay null.
        return CategoryListQuery.ChildrenDataV2(
            id = id!!,
            title = title,
            children = children
        )
    }

    override fun a(writer: g_2, customScalarAdapters: B_2, value: CategoryListQuery.ChildrenDataV2) {
        writer.N0("_id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.N0("title")
        d_2.g.a(writer, customScalarAdapters, value.title)
        writer.N0("children")
        d_2.b(
            d_2.a(d_2.g)
        ).a(writer, customScalarAdapters, value.children)
    }
}
