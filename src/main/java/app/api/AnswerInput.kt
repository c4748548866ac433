package app.api

import com.apollographql.apollo3.api.Optional

/**
 * The schema's input QuizProgressInput: one quiz progress entry sent by
 * SaveQuizProgressListMutation.
 */
data class AnswerInput(
  val learningId: Optional<Int?> = Optional.Absent,
  val gutenbergUuid: Optional<String?> = Optional.Absent,
  val type: Level,
  val section: Optional<Gender?> = Optional.Absent,
  val status: ProgressState,
  val product: Platform,
  val currentQuestionId: Optional<Int?> = Optional.Absent,
  val score: Int,
  val successScore: Optional<Int?> = Optional.Absent,
)
