package app.graphql.adapter

import app.community.graphql.QuizListQuery

object SectionAdapter : N3.b_2<QuizListQuery.Category> {
    /**
     * The response key "_id" fills categoryId. Renaming the Kotlin property leaves the key
     * unchanged, and the write path also emits "_id".
     */
    val RESPONSE_NAMES = listOf("_id", "quizzes")

    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): QuizListQuery.Category {
        var _0_categoryId: String? = null
        var _1_quizzes: List<QuizListQuery.Quiz?>? = null
        while(true) {
            when(reader.z0(RESPONSE_NAMES)) {
                0 -> _0_categoryId = N3.d_2.a.b(reader, customScalarAdapters)
                1 -> _1_quizzes = N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(ActivityAdapter2, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return QuizListQuery.Category(
            categoryId = _0_categoryId!!,
            quizzes = _1_quizzes
        )
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: QuizListQuery.Category) {
        writer.N0("_id")
        N3.d_2.a.a(writer, customScalarAdapters, value.categoryId)
        writer.N0("quizzes")
        N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(ActivityAdapter2, false)))).a(writer, customScalarAdapters, value.quizzes)
    }
}
