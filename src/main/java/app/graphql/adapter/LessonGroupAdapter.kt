/*
 * Reads and writes one lesson category of the lesson list query, which has a required _id and an
 * optional list of lessons, each decoded by ArticleAdapter2.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import app.community.graphql.LessonListQuery
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LessonGroupAdapter : Adapter<LessonListQuery.Category> {
    @JvmField
    val RESPONSE_NAMES = listOf("_id", "lessons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonListQuery.Category {
        var id: String? = null
        var lessons: List<LessonListQuery.Lesson?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The chain builds from the inside out: obj(false) wraps each lesson object,
                // nullable() allows a null entry, list() reads the array, and the outer nullable()
                // allows the whole array to be null. So [{...}, null] gives two entries, the
                // second one null.
                1 -> lessons = ArticleAdapter2.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without an _id key, id!! throws NullPointerException.
        return LessonListQuery.Category(
            _id = id!!,
            lessons = lessons
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonListQuery.Category) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("lessons")
        ArticleAdapter2.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lessons)
    }
}
