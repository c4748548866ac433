/*
 * Converts the detailed quiz (Quiz) of the quiz query between JSON and its model. The model holds
 * four required scalars and two optional lists, whose items are handled by QuestionAdapter and
 * LessonNodeAdapter. The reading loop accepts the keys in any order, while toJson always writes
 * them in the order of EXERCISE_KEYS.
 */
package app.graphql.adapter

import app.community.graphql.QuizQuery.ExerciseListDatum
import app.community.graphql.QuizQuery.Quiz
import app.community.graphql.QuizQuery.RelatedActivitiesDatum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ExerciseDetailAdapter : Adapter<Quiz> {
  /**
   * Index 4 is exerciseListData and index 5 is relatedActivitiesData, and the branches in fromJson
   * depend on this order.
   */
  val EXERCISE_KEYS = listOf(
    "_id",
    "title",
    "maximalScore",
    "successScore",
    "exerciseListData",
    "relatedActivitiesData"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Quiz {
    var id: String? = null
    var title: String? = null
    var maximalScore: Int? = null
    var successScore: Int? = null
    var exerciseListData: List<ExerciseListDatum?>? = null
    var relatedActivitiesData: List<RelatedActivitiesDatum?>? = null

    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.selectName(EXERCISE_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> maximalScore = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> successScore = IntAdapter.fromJson(reader, customScalarAdapters)
        // Question items are read through obj(false), the unbuffered wrapper, whereas the related
        // activities below use obj(true).
        4 -> exerciseListData = QuestionAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        5 -> relatedActivitiesData =
          LessonNodeAdapter.obj(true).nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing _id, title, maximalScore or successScore makes its !! throw; either list may be
    // absent and then stays null.
    return Quiz(
      _id = id!!,
      title = title!!,
      maximalScore = maximalScore!!,
      successScore = successScore!!,
      exerciseListData = exerciseListData,
      relatedActivitiesData = relatedActivitiesData
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Quiz
  ) {
    writer.name("_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("maximalScore")
    IntAdapter.toJson(writer, customScalarAdapters, value.maximalScore)

    writer.name("successScore")
    IntAdapter.toJson(writer, customScalarAdapters, value.successScore)

    writer.name("exerciseListData")
    // The outer nullable() writes a JSON null when the whole list is null, and null entries inside
    // the list are written as null as well.
    QuestionAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.exerciseListData)

    writer.name("relatedActivitiesData")
    LessonNodeAdapter.obj(true).nullable().list().nullable()
      .toJson(writer, customScalarAdapters, value.relatedActivitiesData)
  }
}
