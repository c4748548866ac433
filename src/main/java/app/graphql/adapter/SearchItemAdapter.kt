package app.graphql.adapter

import adapters.CategoryAdapter
import app.api.AccessType
import app.community.graphql.SearchQuery

/**
 * Reads and writes one quiz search hit. Fields are matched by their position in RESPONSE_NAMES.
 */
object SearchItemAdapter : N3.b_2<SearchQuery.QuizHit> {
    /**
     * These keys must stay in step with the when cases below and with the keys written in a.
     */
    val RESPONSE_NAMES = listOf("_id", "title", "accessType", "searchScore", "successScore", "parentCategories")

    override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2): SearchQuery.QuizHit {
        var id: String? = null
        var title: String? = null
        var accessType: AccessType? = null
        var searchScore: Double? = null
        var successScore: Int? = null
        var parentCategories: List<Any?>? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = N3.d_2.a.b(reader, customScalarAdapters)
                1 -> title = N3.d_2.a.b(reader, customScalarAdapters)
                // Here accessType goes through CategoryAdapter, unlike SearchCategoryAdapter,
                // which maps raw values itself with an UNKNOWN__ fallback.
                2 -> accessType = N3.d_2.b(CategoryAdapter).b(reader, customScalarAdapters)
                3 -> searchScore = N3.d_2.h.b(reader, customScalarAdapters)
                4 -> successScore = N3.d_2.b.b(reader, customScalarAdapters)
                // The write below uses the same nesting around PathAdapter, so both sides agree on
                // the list's shape.
                5 -> parentCategories = N3.d_2.b(
                    N3.d_2.a(
                        N3.d_2.b(
                            N3.d_2.c(PathAdapter, false)
                        )
                    )
                ).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, title and successScore are required and throw NullPointerException when missing.
        // accessType, searchScore and parentCategories may be null.
        return SearchQuery.QuizHit(
            id = id!!,
            title = title!!,
            accessType = accessType,
            searchScore = searchScore,
            successScore = successScore!!,
            parentCategories = parentCategories
        )
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: SearchQuery.QuizHit
    ) {
        writer.N0("_id")
        N3.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.N0("title")
        N3.d_2.a.a(writer, customScalarAdapters, value.title)
        writer.N0("accessType")
        N3.d_2.b(CategoryAdapter).a(writer, customScalarAdapters, value.accessType)
        writer.N0("searchScore")
        N3.d_2.h.a(writer, customScalarAdapters, value.searchScore)
        writer.N0("successScore")
        N3.d_2.b.a(writer, customScalarAdapters, value.successScore)
        writer.N0("parentCategories")
        N3.d_2.b(
            N3.d_2.a(
                N3.d_2.b(
                    N3.d_2.c(PathAdapter, false)
                )
            )
        ).a(writer, customScalarAdapters, value.parentCategories)
    }

}
