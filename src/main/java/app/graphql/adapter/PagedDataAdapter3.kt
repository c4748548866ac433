package app.graphql.adapter

import app.community.graphql.GetLastQuizzesByResultTypeQuery

/**
 * One page of quiz progress: a list read through QuizScoreAdapter plus pagination read through
 * TotalAdapter.
 */
object PagedDataAdapter3 : N3.b_2<GetLastQuizzesByResultTypeQuery.QuizProgressV2> {
    val RESPONSE_NAMES = listOf("data", "pagination")

    override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2): GetLastQuizzesByResultTypeQuery.QuizProgressV2 {
        var data: List<Any?>? = null
        var pagination: GetLastQuizzesByResultTypeQuery.Pagination? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> data = N3.d_2.a(
                    N3.d_2.c(QuizScoreAdapter, false)
                ).b(reader, customScalarAdapters)
                1 -> pagination = N3.d_2.c(TotalAdapter, false).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required. A response missing data or pagination throws
        // NullPointerException here instead of returning a partial page.
        return GetLastQuizzesByResultTypeQuery.QuizProgressV2(
            data = data!!,
            pagination = pagination!!
        )
    }

    /**
     * Writes data before pagination, the same order as RESPONSE_NAMES.
     */
    override fun a(writer: Q3.g_2, customScalarAdapters: N3.B_2, value: GetLastQuizzesByResultTypeQuery.QuizProgressV2) {
        writer.N0("data")
        N3.d_2.a(
            N3.d_2.c(QuizScoreAdapter, false)
        ).a(writer, customScalarAdapters, value.data)
        writer.N0("pagination")
        N3.d_2.c(TotalAdapter, false).a(writer, customScalarAdapters, value.pagination)
    }

}
