package app.graphql.adapter

import app.community.graphql.SearchQuery

/**
 * Search results of three kinds, each read with its own adapter: lessons, quizzes and training
 * papers.
 */
object SearchResultsAdapter : N3.b_2<SearchQuery.SearchData> {
    val RESPONSE_NAMES = listOf("lessonSearch", "quizSearch", "solbeNixSearch")

    override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2): SearchQuery.SearchData {
        var lessonSearch: SearchQuery.LessonSearch? = null
        var quizSearch: SearchQuery.QuizSearch? = null
        var solbeNixSearch: SearchQuery.SolbeNixSearch? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> lessonSearch = N3.d_2.b(
                    N3.d_2.c(ResultDataAdapter, false)
                ).b(reader, customScalarAdapters)
                1 -> quizSearch = N3.d_2.b(
                    N3.d_2.c(DataAdapter2, false)
                ).b(reader, customScalarAdapters)
                2 -> solbeNixSearch = N3.d_2.b(
                    N3.d_2.c(DataAdapter3, false)
                ).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // All three results are optional. A key the response lacks leaves that result null instead
        // of failing.
        return SearchQuery.SearchData(
            lessonSearch = lessonSearch,
            quizSearch = quizSearch,
            solbeNixSearch = solbeNixSearch
        )
    }

    /**
     * Writes all three keys in RESPONSE_NAMES order, whether or not each value is set.
     */
    override fun a(writer: Q3.g_2, customScalarAdapters: N3.B_2, value: SearchQuery.SearchData) {
        writer.N0("lessonSearch")
        N3.d_2.b(
            N3.d_2.c(ResultDataAdapter, false)
        ).a(writer, customScalarAdapters, value.lessonSearch)
        writer.N0("quizSearch")
        N3.d_2.b(
            N3.d_2.c(DataAdapter2, false)
        ).a(writer, customScalarAdapters, value.quizSearch)
        writer.N0("solbeNixSearch")
        N3.d_2.b(
            N3.d_2.c(DataAdapter3, false)
        ).a(writer, customScalarAdapters, value.solbeNixSearch)
    }

}
