package app.graphql.adapter

import app.community.graphql.QuizListQuery

/**
 * This is the top-level QuizListData. A missing "category" leaves it null instead of failing.
 */
object SectionCategoryAdapter: N3.b_2<QuizListQuery.QuizListData> {
    val RESPONSE_NAMES = listOf("category")
    override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2): QuizListQuery.QuizListData {
        var _0_category: QuizListQuery.Category? = null
        while(true) {
            when(reader.z0(RESPONSE_NAMES)) {
                // Each category goes through SectionAdapter, which requires "_id". A category
                // without it throws there and aborts this read.
                0 -> _0_category = N3.d_2.b(N3.d_2.c(SectionAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return QuizListQuery.QuizListData(
            category = _0_category
        )
    }

    override fun a(writer: Q3.g_2, customScalarAdapters: N3.B_2, value: QuizListQuery.QuizListData) {
        writer.N0("category")
        N3.d_2.b(N3.d_2.c(SectionAdapter, false)).a(writer, customScalarAdapters, value.category)
    }
}
