/*
 * Serializes and parses the Quiz object of the chapter-content query. toJson writes eight keys in
 * the order of responseNames. fromJson collects them in any order into local nullable slots, then
 * builds Quiz. Authors go through NodeAdapter, and status and accessType go through StatusAdapter
 * and CategoryAdapter, each wrapped so that JSON null is allowed.
 */
package app.graphql.adapter

import app.graphql.adapter.UserAdapter6 as NodeAdapter
import adapters.CategoryAdapter
import adapters.StatusAdapter
import app.api.AccessType
import app.api.Status
import app.community.graphql.ChapterContentQuery.Quiz
import app.community.graphql.ChapterContentQuery.QuizAuthor
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** @noinspection ALL */
object ExerciseAdapter2 : Adapter<Quiz> {
    /**
     * OBJECT -> RESPONSE
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Quiz) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("status")
        StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("accessType")
        CategoryAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)
        writer.name("exerciseList")
        NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.exerciseList)
        writer.name("maximalScore")
        IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
        writer.name("successScore")
        IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
        writer.name("author")
        NodeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
    }

    /**
     * RESPONSE -> OBJECT
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Quiz {
        // Every slot starts null. _id, title, maximalScore and successScore are later forced with
        // !!, so a response lacking any of them makes fromJson throw NullPointerException instead
        // of returning a partial Quiz.
        var id: String? = null
        var status: Status? = null
        var title: String? = null
        var accessType: AccessType? = null
        var exerciseList: List<String?>? = null
        var maximalScore: Int? = null
        var successScore: Int? = null
        var author: QuizAuthor? = null
        // Each matched key overwrites its slot, so if a key repeats, the last value wins.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> accessType = CategoryAdapter.nullable().fromJson(reader, customScalarAdapters)
                // There are two levels of nullability: the list itself may be null, and so may
                // each entry. For example, ["a", null] reads as a two-element list whose second
                // item is null.
                4 -> exerciseList = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                5 -> maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> author = NodeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"_id":"q1","title":"T","maximalScore":10,"successScore":7} yields a Quiz
        // with _id "q1", title "T", scores 10 and 7, and status, accessType, exerciseList and
        // author all null.
        return Quiz(
            _id = id!!,
            status = status,
            title = title!!,
            accessType = accessType,
            exerciseList = exerciseList,
            maximalScore = maximalScore!!,
            successScore = successScore!!,
            author = author
        )
    }

    /**
     * The position of each name is the index that selectName returns and the when branches test.
     * Reordering this list without renumbering those branches would route values into the wrong
     * slots.
     */
    val responseNames = listOf("_id", "status", "title", "accessType", "exerciseList", "maximalScore", "successScore", "author")
}
