package app.graphql.adapter

import app.community.graphql.CategoryListQuery

/**
 * A category together with its children, which are read through CategoryTreeAdapter.
 */
object CategoryDataAdapter : N3.b_2<CategoryListQuery.Category> {
    val RESPONSE_NAMES = listOf("_id", "title", "childrenDataV2")

    override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2): CategoryListQuery.Category {
        var id: String? = null
        var title: String? = null
        var childrenDataV2: List<Any?>? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = N3.d_2.a.b(reader, customScalarAdapters)
                1 -> title = N3.d_2.g.b(reader, customScalarAdapters)
                // The write below uses the same nesting around CategoryTreeAdapter.
                2 -> childrenDataV2 = N3.d_2.b(
                    N3.d_2.a(
                        N3.d_2.b(
                            N3.d_2.c(CategoryTreeAdapter, false)
                        )
                    )
                ).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id is forced with `!!`, so a missing id throws NullPointerException. title and
        // childrenDataV2 may come back null.
        return CategoryListQuery.Category(
            id = id!!,
            title = title,
            childrenDataV2 = childrenDataV2
        )
    }

    override fun a(writer: Q3.g_2, customScalarAdapters: N3.B_2, value: CategoryListQuery.Category) {
        writer.N0("_id")
        N3.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.N0("title")
        N3.d_2.g.a(writer, customScalarAdapters, value.title)
        writer.N0("childrenDataV2")
        N3.d_2.b(
            N3.d_2.a(
                N3.d_2.b(
                    N3.d_2.c(CategoryTreeAdapter, false)
                )
            )
        ).a(writer, customScalarAdapters, value.childrenDataV2)
    }

}
