/*
 * Reads and writes the data of TimeQuery, which is made of three optional objects: quizTime
 * through QuizDurationAdapter, lessonTime through LessonDurationAdapter and totalTime through
 * ReadingTimeAdapter. Each is wrapped in obj() so the nested adapter reads the inside of its
 * object, and in nullable() so a JSON null becomes a null field. toJson writes them in the order
 * of RESPONSE_NAMES, while fromJson accepts them in any order.
 */
package app.graphql.adapter

import app.community.graphql.TimeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TimeSpentAdapter : Adapter<TimeQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "quizTime",
        "lessonTime",
        "totalTime"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TimeQuery.Data {
        var quizTime: TimeQuery.QuizTime? = null
        var lessonTime: TimeQuery.LessonTime? = null
        var totalTime: TimeQuery.TotalTime? = null

        // A key that never appears leaves its field null, the same as an explicit null. The loop
        // ends on the first selectName result outside 0..2.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> quizTime = QuizDurationAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                1 -> lessonTime = LessonDurationAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                2 -> totalTime = ReadingTimeAdapter.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }

        // No field is required, so an empty object gives Data(null, null, null) with no exception.
        return TimeQuery.Data(
            quizTime = quizTime,
            lessonTime = lessonTime,
            totalTime = totalTime
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TimeQuery.Data
    ) {
        // All three names are always written, and absent values come out as JSON null.
        writer.name("quizTime")
        QuizDurationAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.quizTime
        )
        writer.name("lessonTime")
        LessonDurationAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.lessonTime
        )
        writer.name("totalTime")
        ReadingTimeAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.totalTime
        )
    }
}
