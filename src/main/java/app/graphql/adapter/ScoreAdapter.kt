/*
 * Converts an object with two required integers, successScore and maximalScore, to PagedData.Score
 * and back, reading them in any order and writing them in list order.
 */
package app.graphql.adapter

import app.community.graphql.PagedData
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ScoreAdapter : Adapter<PagedData.Score> {
  /**
   * Index 0 fills successScore and index 1 fills maximalScore in fromJson.
   */
  val RESPONSE_NAMES = listOf("successScore", "maximalScore")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PagedData.Score {
    var _successScore: Int? = null
    var _maximalScore: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _successScore = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Input {"successScore": 3, "maximalScore": 10} gives a Score of 3 and 10; dropping
    // maximalScore makes its !! throw NullPointerException.
    return PagedData.Score(
      successScore = _successScore!!,
      maximalScore = _maximalScore!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PagedData.Score,
  ) {
    writer.name("successScore")
    IntAdapter.toJson(writer, customScalarAdapters, value.successScore)
    writer.name("maximalScore")
    IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)
  }
}
