/*
 * Converts a ChildrenDataV2 entry of the chapter list query, which holds an id, a title and two
 * nested lists. fromJson hands each list element to LessonAdapter3 or ActivityDraftAdapter and
 * builds the result after the last known key. toJson mirrors that key by key.
 */
package app.graphql.adapter

import app.community.graphql.ChapterListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseAdapter2 : Adapter<ChapterListQuery.ChildrenDataV2> {
    val RESPONSE_NAMES = listOf("_id", "title", "lessons", "quizzes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChapterListQuery.ChildrenDataV2 {
        var _0_id: String? = null
        var _1_title: String? = null
        var _2_lessons: List<ChapterListQuery.Lesson?>? = null
        var _3_quizzes: List<ChapterListQuery.ActivityDraft?>? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _0_id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _1_title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The chain reads a nullable array of nullable objects. A JSON null gives a null
                // list, and a null entry stays a null element, so [null, {...}] becomes a
                // two-element list whose first item is null.
                2 -> _2_lessons = LessonAdapter3.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                3 -> _3_quizzes = ActivityDraftAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only _id is required and throws through !! when it is absent. title, lessons and quizzes
        // stay null when their keys are missing.
        return ChapterListQuery.ChildrenDataV2(
            _id = _0_id!!,
            title = _1_title,
            lessons = _2_lessons,
            quizzes = _3_quizzes
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChapterListQuery.ChildrenDataV2) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value._id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("lessons")
        // This adapter chain must match the one in fromJson so that list and element nullability
        // round-trip the same way.
        LessonAdapter3.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lessons)
        writer.name("quizzes")
        ActivityDraftAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.quizzes)
    }
}
