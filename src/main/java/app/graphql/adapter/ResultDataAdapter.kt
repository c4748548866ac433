package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import Xd.r_2
import app.community.graphql.SearchQuery

object ResultDataAdapter : b_2<SearchQuery.LessonSearch> {
    @JvmField
    val RESPONSE_NAMES = r_2.b("data")

    override fun b(reader: f_2, customScalarAdapters: B_2): SearchQuery.LessonSearch {
        var data: List<SearchQuery.Data?>? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> data = d_2.b( d_2.a( d_2.b( d_2.c( CategoryAdapter, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // data stays null when "data" is absent, so callers must handle a null list as well as
        // null items.
        return SearchQuery.LessonSearch(
            data = data
        )
    }

    override fun a(writer: g_2, customScalarAdapters: B_2, value: SearchQuery.LessonSearch) {
        writer.N0("data")
        // Uses the same nesting as the read path, so a round trip keeps the shape.
        d_2.b( d_2.a( d_2.b( d_2.c( CategoryAdapter, false)))).a(writer, customScalarAdapters, value.data)
    }
}
