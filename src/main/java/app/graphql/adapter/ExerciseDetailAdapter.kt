package app.graphql.adapter

import app.community.graphql.QuizQuery.ExerciseListDatum
import app.community.graphql.QuizQuery.Quiz
import app.community.graphql.QuizQuery.RelatedActivitiesDatum

object ExerciseDetailAdapter : N3.b_2<Quiz> {
  /**
   * Position is the branch number in b: exerciseListData is 4 and relatedActivitiesData is 5.
   */
  val EXERCISE_KEYS = listOf(
    "_id",
    "title",
    "maximalScore",
    "successScore",
    "exerciseListData",
    "relatedActivitiesData"
  )

  override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2):
      Quiz {
    var id: String? = null
    var title: String? = null
    var maximalScore: Int? = null
    var successScore: Int? = null
    var exerciseListData: List<ExerciseListDatum?>? = null
    var relatedActivitiesData: List<RelatedActivitiesDatum?>? = null

    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.z0(EXERCISE_KEYS)) {
        // A field that appears twice keeps its last value.
        0 -> id = N3.d_2.a.b(reader, customScalarAdapters)
        1 -> title = N3.d_2.a.b(reader, customScalarAdapters)
        2 -> maximalScore = N3.d_2.b.b(reader, customScalarAdapters)
        3 -> successScore = N3.d_2.b.b(reader, customScalarAdapters)
        4 -> exerciseListData = N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(QuestionAdapter, false)))).b(reader, customScalarAdapters)
        5 -> relatedActivitiesData =
          N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(LessonNodeAdapter, true))))
            .b(reader, customScalarAdapters)
        else -> break
      }
    }

    // _id, title and both scores are required and throw NullPointerException when absent. The two
    // lists may be null.
    return Quiz(
      id = id!!,
      title = title!!,
      maximalScore = maximalScore!!,
      successScore = successScore!!,
      exerciseListData = exerciseListData,
      relatedActivitiesData = relatedActivitiesData
    )
  }

  override fun a(
    writer: Q3.g_2,
    customScalarAdapters: N3.B_2,
    value: Quiz
  ) {
    // Fields are written in key-list order, and each name is emitted even when its value is null.
    writer.N0("_id")
    N3.d_2.a.a(writer, customScalarAdapters, value.id)

    writer.N0("title")
    N3.d_2.a.a(writer, customScalarAdapters, value.title)

    writer.N0("maximalScore")
    N3.d_2.b.a(writer, customScalarAdapters, value.maximalScore)

    writer.N0("successScore")
    N3.d_2.b.a(writer, customScalarAdapters, value.successScore)

    writer.N0("exerciseListData")
    N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(QuestionAdapter, false)))).a(writer, customScalarAdapters, value.exerciseListData)

    writer.N0("relatedActivitiesData")
    N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(LessonNodeAdapter, true))))
      .a(writer, customScalarAdapters, value.relatedActivitiesData)
  }
}
