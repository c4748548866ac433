package app.graphql.adapter

import app.api.AccessType
import app.community.graphql.SearchQuery

/**
 * Reads and writes one training paper search hit.
 */
object SearchCategoryAdapter : N3.b_2<SearchQuery.SolbeNixHit> {
    val RESPONSE_NAMES = listOf("_id", "title", "accessType", "searchScore", "parentCategories")

    override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2): SearchQuery.SolbeNixHit {
        var id: String? = null
        var title: String? = null
        var accessType: AccessType? = null
        var searchScore: Double? = null
        var parentCategories: List<Any?>? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = N3.d_2.a.b(reader, customScalarAdapters)
                1 -> title = N3.d_2.a.b(reader, customScalarAdapters)
                // Mapped inline rather than through an adapter, so accessType is never null once
                // this key has been read.
                2 -> {
                    // Unknown raw values map to UNKNOWN__
                    val rawValue = N3.e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    accessType = AccessType.values().firstOrNull { it.rawValue == rawValue }
                        ?: AccessType.UNKNOWN__
                }
                3 -> searchScore = N3.d_2.h.b(reader, customScalarAdapters)
                // The write below uses the same nesting around PathInputAdapter.
                4 -> parentCategories = N3.d_2.b(
                    N3.d_2.a(
                        N3.d_2.b(
                            N3.d_2.c(PathInputAdapter, false)
                        )
                    )
                ).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, title and accessType are required. accessType throws only when its key never
        // appeared, since an unrecognised value already became UNKNOWN__.
        return SearchQuery.SolbeNixHit(
            id = id!!,
            title = title!!,
            accessType = accessType!!,
            searchScore = searchScore,
            parentCategories = parentCategories
        )
    }

    override fun a(writer: Q3.g_2, customScalarAdapters: N3.B_2, value: SearchQuery.SolbeNixHit) {
        writer.N0("_id")
        N3.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.N0("title")
        N3.d_2.a.a(writer, customScalarAdapters, value.title)
        writer.N0("accessType")
        // A value read as UNKNOWN__ writes UNKNOWN__'s own raw value, not the string originally
        // received.
        writer.E(value.accessType.rawValue)
        writer.N0("searchScore")
        N3.d_2.h.a(writer, customScalarAdapters, value.searchScore)
        writer.N0("parentCategories")
        N3.d_2.b(
            N3.d_2.a(
                N3.d_2.b(
                    N3.d_2.c(PathInputAdapter, false)
                )
            )
        ).a(writer, customScalarAdapters, value.parentCategories)
    }

}
