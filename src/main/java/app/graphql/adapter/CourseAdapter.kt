/*
 * Turns ChapterContentQuery's category object into ChapterContentQuery.Category and back. Each
 * lesson and quiz object is delegated to its own adapter without buffering. Only the fields are
 * handled here, and the enclosing braces come from the obj() wrapper.
 */
package app.graphql.adapter

import app.community.graphql.ChapterContentQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads ChapterContentQuery's category: _id is required; each lesson goes to PostAdapter4 and each
 * quiz to ExerciseAdapter2, and both lists may be null.
 */
object CourseAdapter : Adapter<ChapterContentQuery.Category> {
    val RESPONSE_NAMES = listOf("_id", "lessons", "quizzes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChapterContentQuery.Category {
        var _id: String? = null
        var lessons: List<ChapterContentQuery.Lesson>? = null
        var quizzes: List<ChapterContentQuery.Quiz>? = null
        while (true) {
            // selectName gives the index of each key in RESPONSE_NAMES and -1 at the end of the
            // object, so fields can arrive in any order.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // With list().nullable(), a null lessons value becomes null. A null element inside
                // the list gets no null handling, since no nullable() wraps the object adapter.
                1 -> lessons = PostAdapter4.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                2 -> quizzes = ExerciseAdapter2.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only _id is checked. A missing one throws NullPointerException, while missing lists stay
        // null.
        return ChapterContentQuery.Category(
            _id = _id!!,
            lessons = lessons,
            quizzes = quizzes
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChapterContentQuery.Category
    ) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value._id)
        writer.name("lessons")
        PostAdapter4.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.lessons)
        writer.name("quizzes")
        ExerciseAdapter2.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.quizzes)
    }
}
