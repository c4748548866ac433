/*
 * Decodes and encodes LessonQuery.OnQuiz, the quiz-specific fields of a related activity.
 * QuizUnionAdapter calls it after reading __typename and rewinding. fromJson gathers eight fields
 * into nullable locals, requires _id, title, maximalScore and successScore, and then builds the
 * result. toJson writes the same names in the same order without opening an object, so the fields
 * land in whatever object the caller already has open.
 */
package app.graphql.adapter

import adapters.CategoryAdapter as AccessTypeAdapter
import adapters.StatusAdapter
import app.api.AccessType
import app.api.Status
import app.community.graphql.LessonQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object QuizDetailsAdapter : Adapter<LessonQuery.OnQuiz> {
    /**
     * The when branches in fromJson use each name's position here, so the list and the branch
     * numbers must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "_id",
        "status",
        "title",
        "accessType",
        "exerciseList",
        "maximalScore",
        "successScore",
        "author"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LessonQuery.OnQuiz {
        var _id: String? = null
        var status: Status? = null
        var title: String? = null
        var accessType: AccessType? = null
        var exerciseList: List<String?>? = null
        var maximalScore: Int? = null
        var successScore: Int? = null
        var author: LessonQuery.Author? = null

        // Reading ahead here and again at the end of each pass is equivalent to reading at the top
        // of the loop. The loop stops on the first result outside 0..7.
        var responseName = reader.selectName(RESPONSE_NAMES)

        loop@ while (true) {
            when (responseName) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> accessType = AccessTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
                // exerciseList accepts null for the whole list and for single entries, so ["a",
                // null] becomes a two-element list whose second item is null.
                4 -> exerciseList = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                5 -> maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> author = AuthorAdapter4.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }

            responseName = reader.selectName(RESPONSE_NAMES)
        }

        // A missing _id, title, maximalScore or successScore throws at these !! checks. status,
        // accessType, exerciseList and author stay null when absent.
        return LessonQuery.OnQuiz(
            _id = _id!!,
            status = status,
            title = title!!,
            accessType = accessType,
            exerciseList = exerciseList,
            maximalScore = maximalScore!!,
            successScore = successScore!!,
            author = author
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LessonQuery.OnQuiz
    ) {
        // No beginObject is called, so these names are appended to the object the caller is
        // writing.
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value._id)
        writer.name("status")
        StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("accessType")
        AccessTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)
        writer.name("exerciseList")
        NullableStringAdapter.list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.exerciseList
        )
        writer.name("maximalScore")
        IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
        writer.name("successScore")
        IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
        writer.name("author")
        AuthorAdapter4.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.author
        )
    }
}
