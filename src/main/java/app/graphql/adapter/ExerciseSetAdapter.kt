/*
 * Converts the quiz of a GetLastQuizzesByResultTypeQuery progress item, and each of its parent
 * categories, between JSON and the query's data classes. ExerciseSetAdapter reads the quiz fields
 * by their index in RESPONSE_NAMES. It hands parent categories to QuizParentCategoryAdapter and
 * related activities to NodeAdapter. toJson writes the same fields back in list order. Both
 * adapters handle only the fields, so they are used wrapped by obj(), which opens and closes each
 * object.
 */
package app.graphql.adapter

import adapters.StatusAdapter
import app.api.Status
import app.community.graphql.GetLastQuizzesByResultTypeQuery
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

/**
 * The quiz of a quiz-progress item in GetLastQuizzesByResultTypeQuery: `quiz { _id status title maximalScore
 * successScore exerciseList parentCategories { _id title } relatedActivitiesData { __typename ... on Lesson { ... } } }`.
 * _id, title, maximalScore and successScore are required; the rest may be null.
 */
object ExerciseSetAdapter : Adapter<GetLastQuizzesByResultTypeQuery.Quiz> {
    /**
     * The position of each name is the branch number in fromJson, so inserting a name in the
     * middle renumbers every later branch.
     */
    val RESPONSE_NAMES = listOf(
        "_id", "status", "title", "maximalScore", "successScore", "exerciseList", "parentCategories",
        "relatedActivitiesData"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLastQuizzesByResultTypeQuery.Quiz {
        var id: String? = null
        var status: Status? = null
        var title: String? = null
        var maximalScore: Int? = null
        var successScore: Int? = null
        var exerciseList: List<String>? = null
        var parentCategories: List<GetLastQuizzesByResultTypeQuery.ParentCategory>? = null
        var relatedActivitiesData: List<GetLastQuizzesByResultTypeQuery.RelatedActivitiesDatum>? = null
        while (true) {
            // Keys may come in any order. selectName returns -1 at the end of the object, and a
            // key sent twice keeps its last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters)
                // The list may be null, but each element goes through StringAdapter without a
                // nullable wrapper, so it must be a non-null string.
                5 -> exerciseList = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                6 -> parentCategories =
                    QuizParentCategoryAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers each activity object before NodeAdapter reads it. The list may
                // be null, but its items may not.
                7 -> relatedActivitiesData =
                    NodeAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // _id, title, maximalScore and successScore use !!, so a missing one throws
        // NullPointerException. An absent score does not default to 0.
        return GetLastQuizzesByResultTypeQuery.Quiz(
            _id = id!!,
            status = status,
            title = title!!,
            maximalScore = maximalScore!!,
            successScore = successScore!!,
            exerciseList = exerciseList,
            parentCategories = parentCategories,
            relatedActivitiesData = relatedActivitiesData
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLastQuizzesByResultTypeQuery.Quiz) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value._id)
        writer.name("status")
        // nullable() writes JSON null for a missing status instead of leaving the key out, so all
        // eight names are written every time.
        StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("maximalScore")
        IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
        writer.name("successScore")
        IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
        writer.name("exerciseList")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.exerciseList)
        writer.name("parentCategories")
        QuizParentCategoryAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.parentCategories)
        writer.name("relatedActivitiesData")
        NodeAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.relatedActivitiesData)
    }
}

/**
 * `parentCategories { _id title }` of the quiz; _id is required, title may be null.
 */
object QuizParentCategoryAdapter : Adapter<GetLastQuizzesByResultTypeQuery.ParentCategory> {
    val RESPONSE_NAMES = listOf("_id", "title")

    /**
     * Same loop as the quiz: index 0 is _id, 1 is title, and -1 at the end of the object stops
     * reading.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLastQuizzesByResultTypeQuery.ParentCategory {
        var id: String? = null
        var title: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only _id is checked with !!, so a category sent without a title gets null.
        return GetLastQuizzesByResultTypeQuery.ParentCategory(_id = id!!, title = title)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLastQuizzesByResultTypeQuery.ParentCategory) {
        writer.name("_id")
        StringAdapter.toJson(writer, customScalarAdapters, value._id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
