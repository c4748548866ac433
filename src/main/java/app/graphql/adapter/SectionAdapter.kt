/*
 * Converts a category of the quiz list query: an id read from the "_id" key plus an optional list
 * of quizzes whose entries are parsed by ActivityAdapter2.
 */
package app.graphql.adapter

import app.community.graphql.QuizListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SectionAdapter : Adapter<QuizListQuery.Category> {
    val RESPONSE_NAMES = listOf("_id", "quizzes")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): QuizListQuery.Category {
        // The local name differs from the JSON key. It holds the "_id" value and is passed as the
        // _id argument below.
        var _0_categoryId: String? = null
        var _1_quizzes: List<QuizListQuery.Quiz?>? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _0_categoryId = StringAdapter.fromJson(reader, customScalarAdapters)
                // This is the same nullable-list-of-nullable-objects chain as the lesson lists. A
                // null array gives null quizzes, and a null entry stays a null element.
                1 -> _1_quizzes = ActivityAdapter2.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only the id is required, so a category without "_id" throws at !!.
        return QuizListQuery.Category(
            _id = _0_categoryId!!,
            quizzes = _1_quizzes
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuizListQuery.Category) {
        writer.name("_id")
        // The id is read from the categoryId property but written under the "_id" key.
        StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
        writer.name("quizzes")
        ActivityAdapter2.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.quizzes)
    }
}
