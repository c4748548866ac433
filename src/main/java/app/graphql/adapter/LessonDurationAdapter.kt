/*
 * Maps the lessonTime object of TimeQuery to and from TimeQuery.LessonTime, whose only field is an
 * integer duration. TimeSpentAdapter wraps it in obj() and nullable(), so this adapter only reads
 * the inside of a non-null object.
 */
package app.graphql.adapter

import app.community.graphql.TimeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LessonDurationAdapter : Adapter<TimeQuery.LessonTime> {

    val RESPONSE_NAMES: List<String> = listOf(
        "duration"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TimeQuery.LessonTime {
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

        // duration is required. An object without it throws at the !!, while {"duration": 90}
        // yields LessonTime(duration = 90).
        return TimeQuery.LessonTime(
            duration = duration!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TimeQuery.LessonTime
    ) {
        writer.name("duration")
        IntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
}
