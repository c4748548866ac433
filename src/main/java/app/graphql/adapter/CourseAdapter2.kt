package app.graphql.adapter

import app.community.graphql.ChapterListQuery

/**
 * Only _id is required. title, lessons and quizzes may stay null.
 */
object CourseAdapter2 : N3.b_2<ChapterListQuery.ChildrenDataV2> {
    val RESPONSE_NAMES = listOf("_id", "title", "lessons", "quizzes")

    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): ChapterListQuery.ChildrenDataV2 {
        var _0_id: String? = null
        var _1_title: String? = null
        var _2_lessons: List<ChapterListQuery.Lesson?>? = null
        var _3_quizzes: List<ChapterListQuery.ActivityDraft?>? = null
        while(true) {
            // Branch numbers follow positions in RESPONSE_NAMES, so the list and these branches
            // change together.
            when(reader.z0(RESPONSE_NAMES)) {
                0 -> _0_id = N3.d_2.a.b(reader, customScalarAdapters)
                1 -> _1_title = N3.d_2.g.b(reader, customScalarAdapters)
                // Each lesson goes to LessonAdapter3 and each quiz to ActivityDraftAdapter. An
                // exception thrown there for one element ends this whole read.
                2 -> _2_lessons = N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(LessonAdapter3, false)))).b(reader, customScalarAdapters)
                3 -> _3_quizzes = N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(ActivityDraftAdapter, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return ChapterListQuery.ChildrenDataV2(
            _id = _0_id!!,
            title = _1_title,
            lessons = _2_lessons,
            quizzes = _3_quizzes
        )
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: ChapterListQuery.ChildrenDataV2) {
        writer.N0("_id")
        N3.d_2.a.a(writer, customScalarAdapters, value._id)
        writer.N0("title")
        N3.d_2.g.a(writer, customScalarAdapters, value.title)
        writer.N0("lessons")
        // This is the same chain as on the read path, so a value written here reads back into the
        // same shape.
        N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(LessonAdapter3, false)))).a(writer, customScalarAdapters, value.lessons)
        writer.N0("quizzes")
        N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(ActivityDraftAdapter, false)))).a(writer, customScalarAdapters, value.quizzes)
    }
}
