/*
 * Converts one GetLastQuizzesByResultTypeQuery.QuizProgressItem between JSON and Kotlin. The item
 * has an id, an optional score, a progress status, an optional result and an optional nested quiz.
 * fromJson selects each field by its index in RESPONSE_FIELDS, matches the status string against
 * ProgressState raw values itself, and requires id and status at the end. toJson writes the same
 * five fields in list order.
 */
package app.graphql.adapter

import app.community.graphql.GetLastQuizzesByResultTypeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import adapters.ThemeAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * A type adapter for [app.community.graphql.GetLastQuizzesByResultTypeQuery.QuizProgressItem]
 */
object QuizScoreAdapter : Adapter<GetLastQuizzesByResultTypeQuery.QuizProgressItem> {
    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): GetLastQuizzesByResultTypeQuery.QuizProgressItem {
        var id: Int? = null
        var score: Int? = null
        var status: app.api.ProgressState? = null
        var result: app.api.ResultEnum? = null
        var quiz: GetLastQuizzesByResultTypeQuery.Quiz? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                1 -> score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    // unknown raw values map to UNKNOWN__
                    status = reader.nextString()!!.let { rawValue ->
                        app.api.ProgressState.values().firstOrNull { input -> input.rawValue == rawValue }
                            ?: app.api.ProgressState.UNKNOWN__
                    }
                }
                3 -> result = ThemeAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> quiz = ExerciseSetAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id and status are enforced; score, result and quiz are left null when absent.
        checkNotNull(id)
        checkNotNull(status)
        return GetLastQuizzesByResultTypeQuery.QuizProgressItem(
            id = id,
            score = score,
            status = status,
            result = result,
            quiz = quiz,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLastQuizzesByResultTypeQuery.QuizProgressItem,
    ) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("score")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)
        writer.name("status")
        // The enum goes out as its rawValue, the same string fromJson compares against.
        writer.value(value.status.rawValue)
        writer.name("result")
        ThemeAdapter.nullable().toJson(writer, customScalarAdapters, value.result)
        writer.name("quiz")
        ExerciseSetAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.quiz)
    }

    /**
     * The branch indices 0 to 4 in fromJson follow this order.
     */
    val RESPONSE_FIELDS = listOf("id", "score", "status", "result", "quiz")
}
