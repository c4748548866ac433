/*
 * Maps the quiz query's data object, whose only key quiz holds an optional nested quiz that
 * ExerciseDetailAdapter reads and writes.
 */
package app.graphql.adapter

import app.community.graphql.QuizQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object QuizAdapter : Adapter<QuizQuery.QuizData> {
  val RESPONSE_NAMES = listOf("quiz")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): QuizQuery.QuizData {
    var quiz: QuizQuery.Quiz? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> quiz = ExerciseDetailAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> {
          // quiz is not forced with !!, so both a missing key and a JSON null produce
          // QuizData(quiz = null).
          return QuizQuery.QuizData(quiz = quiz)
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuizQuery.QuizData,
  ) {
    writer.name("quiz")
    ExerciseDetailAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.quiz)
  }
}
