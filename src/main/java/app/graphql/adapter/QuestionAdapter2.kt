package app.graphql.adapter

import app.api.QuestionType
import app.community.graphql.QuizQuery
import app.community.graphql.QuizQuery.QuestionsDatum

object QuestionAdapter2 : N3.b_2<QuestionsDatum> {
  /**
   * List position is the branch number in b. New names go at the end, or every later branch must
   * be renumbered.
   */
  val QUESTION_KEYS = listOf(
    "_id",
    "text",
    "score",
    "type",
    "explanation",
    "okulusAssets",
    "possibleAnswers",
  )

  override fun b(
    reader: Q3.f_2,
    customScalarAdapters: N3.B_2
  ): QuestionsDatum {
    var id: String? = null
    var text: String? = null
    var score: QuizQuery.Score? = null
    var type: QuestionType? = null
    var explanation: QuizQuery.Explanation? = null
    var okulusAssets: List<QuizQuery.OkulusAsset?>? = null
    var possibleAnswers: List<QuizQuery.PossibleAnswer?>? = null

    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      when (reader.z0(QUESTION_KEYS)) {
        0 -> id = N3.d_2.a.b(reader, customScalarAdapters)
        1 -> text = N3.d_2.g.b(reader, customScalarAdapters)
        2 -> score = N3.d_2.c(ScoreAdapter, false).b(reader, customScalarAdapters)
        // the enum arrives as its raw string; unmatched values map to UNKNOWN__
        3 -> type = QuestionType.safeValueOf(N3.e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters"))
        4 -> explanation = N3.d_2.c(TextBlockAdapter, false).b(reader, customScalarAdapters)
        5 -> okulusAssets =
          N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(MediaAssetVariantAdapter, false))))
            .b(reader, customScalarAdapters)
        // An option missing _id or isCorrect throws from AnswerOptionAdapter.
        6 -> possibleAnswers =
          N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(AnswerOptionAdapter, false))))
            .b(reader, customScalarAdapters)
        else -> break
      }
    }

    // _id, score, type and explanation are required and throw NullPointerException when absent. An
    // unrecognised type does not fail here; only a missing type field does.
    return QuestionsDatum(
      id = id!!,
      text = text,
      score = score!!,
      type = type!!,
      explanation = explanation!!,
      okulusAssets = okulusAssets,
      possibleAnswers = possibleAnswers
    )
  }

  override fun a(
    writer: Q3.g_2,
    customScalarAdapters: N3.B_2,
    value: QuestionsDatum,
  ) {
    writer.N0("_id")
    N3.d_2.a.a(writer, customScalarAdapters, value.id)

    writer.N0("text")
    N3.d_2.g.a(writer, customScalarAdapters, value.text)

    writer.N0("score")
    N3.d_2.c(ScoreAdapter, false).a(writer, customScalarAdapters, value.score)

    writer.N0("type")
    // This writes the raw string form, the same form the read side passes to safeValueOf.
    writer.E(value.type.rawValue)

    writer.N0("explanation")
    N3.d_2.c(TextBlockAdapter, false).a(writer, customScalarAdapters, value.explanation)

    writer.N0("okulusAssets")
    N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(MediaAssetVariantAdapter, false))))
      .a(writer, customScalarAdapters, value.okulusAssets)

    writer.N0("possibleAnswers")
    N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(AnswerOptionAdapter, false))))
      .a(writer, customScalarAdapters, value.possibleAnswers)
  }
}
