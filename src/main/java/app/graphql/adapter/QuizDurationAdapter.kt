/*
 * Maps the quizTime object of TimeQuery to and from TimeQuery.QuizTime, which holds a single
 * required integer duration. It has the same shape as LessonDurationAdapter and is called by
 * TimeSpentAdapter inside obj() and nullable().
 */
package app.graphql.adapter

import app.community.graphql.TimeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuizDurationAdapter : Adapter<TimeQuery.QuizTime> {
    val RESPONSE_NAMES: List<String> = listOf(
        "duration"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TimeQuery.QuizTime {
        var duration: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> duration = IntAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }

        // The !! turns a missing duration into a NullPointerException, while {"duration": 0} is
        // kept as zero.
        return TimeQuery.QuizTime(
            duration = duration!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TimeQuery.QuizTime
    ) {
        writer.name("duration")
        IntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
}
