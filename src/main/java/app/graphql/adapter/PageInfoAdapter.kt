package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.SolbeNixListQuery

/**
 * Both counts are required. The when branches must stay aligned with the order of RESPONSE_NAMES:
 * 0 is currentPage and 1 is totalPages.
 */
object PageInfoAdapter : b_2<SolbeNixListQuery.Meta> {
    val RESPONSE_NAMES = listOf("currentPage", "totalPages")
    override fun b(
        reader: f_2,
        customScalarAdapters: B_2
    ): SolbeNixListQuery.Meta {
        var currentPage: Int? = null
        var totalPages: Int? = null
        while (true) {
            // Exits once z0 returns an index with no branch. If a key repeats, its later value
            // overwrites the earlier one.
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> currentPage = d_2.b.b(reader, customScalarAdapters)
                1 -> totalPages = d_2.b.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException if either count never arrived.
        return SolbeNixListQuery.Meta(
            currentPage = currentPage!!,
            totalPages = totalPages!!
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: B_2,
        value: SolbeNixListQuery.Meta
    ) {
        writer.N0("currentPage");
        d_2.b.a(
            writer,
            customScalarAdapters,
            value.currentPage
        );
        writer.N0("totalPages");
        d_2.b.a(
            writer,
            customScalarAdapters,
            value.totalPages
        )

    }
}
