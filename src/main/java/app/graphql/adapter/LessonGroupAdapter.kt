package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import Xd.s_2
import app.community.graphql.LessonListQuery

object LessonGroupAdapter : b_2<LessonListQuery.Category> {
    @JvmField
    val RESPONSE_NAMES = s_2.g("_id", "lessons")

    override fun b(reader: f_2, customScalarAdapters: B_2): LessonListQuery.Category {
        var id: String? = null
        var lessons: List<LessonListQuery.Lesson?>? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                // This nested chain is repeated in a(), so both must change together.
                1 -> lessons = d_2.b( d_2.a( d_2.b( d_2.c( ArticleAdapter2, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is required and throws NullPointerException when absent. lessons may be null, and so
        // may its items.
        return LessonListQuery.Category(
            id = id!!,
            lessons = lessons
        )
    }

    override fun a(writer: g_2, customScalarAdapters: B_2, value: LessonListQuery.Category) {
        writer.N0("_id")
        d_2.a.a(writer, customScalarAdapters, value.id)
        writer.N0("lessons")
        d_2.b( d_2.a( d_2.b( d_2.c( ArticleAdapter2, false)))).a(writer, customScalarAdapters, value.lessons)
    }
}
