/*
 * Maps an object with one required integer, duration, to TimeQuery.TotalTime and back.
 */
package app.graphql.adapter

import app.community.graphql.TimeQuery
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ReadingTimeAdapter : Adapter<TimeQuery.TotalTime> {
  val RESPONSE_NAMES = listOf("duration")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): TimeQuery.TotalTime {
    var _duration: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _duration = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If duration never arrived, !! throws NullPointerException; a present value of 0 is accepted,
    // since only absence fails.
    return TimeQuery.TotalTime(duration = _duration!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TimeQuery.TotalTime,
  ) {
    // The name is written before its value, as JsonWriter expects inside an object.
    writer.name("duration")
    IntAdapter.toJson(writer, customScalarAdapters, value.duration)
  }
}
