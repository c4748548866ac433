package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import Xd.r_2
import app.community.graphql.PostTagListQuery

object FacetsListAdapter : b_2<PostTagListQuery.Data> {
    @JvmField
    val RESPONSE_NAMES = r_2.b("facets")

    override fun b(reader: f_2, customScalarAdapters: B_2): PostTagListQuery.Data {
        var facets: PostTagListQuery.Facets? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                // The DataListAdapter wrapper is repeated in a(), so keep the two in step.
                0 -> facets = d_2.c( DataListAdapter, false).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // facets is required. A missing or null "facets" fails with NullPointerException instead
        // of building an empty Data.
        return PostTagListQuery.Data(
            facets = facets!!
        )
    }

    override fun a(writer: g_2, customScalarAdapters: B_2, value: PostTagListQuery.Data) {
        writer.N0("facets")
        d_2.c( DataListAdapter, false).a(writer, customScalarAdapters, value.facets)
    }
}
