package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import Xd.r_2
import app.community.graphql.SearchQuery

object PathAdapter : b_2<SearchQuery.QuizParentCategory> {
    @JvmField
    val RESPONSE_NAMES = r_2.b("path")

    override fun b(reader: f_2, customScalarAdapters: B_2): SearchQuery.QuizParentCategory {
        var path: String? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> path = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // path is required. A missing or null "path" makes the !! throw NullPointerException.
        return SearchQuery.QuizParentCategory(
            path = path!!
        )
    }

    override fun a(writer: g_2, customScalarAdapters: B_2, value: SearchQuery.QuizParentCategory) {
        writer.N0("path")
        d_2.a.a(writer, customScalarAdapters, value.path)
    }
}
