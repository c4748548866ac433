package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum QuestionType, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know. The quiz loader (quiz2/QuizDetailLoader) reads a question's type by its position:
 * single choice, multiple choice, gaps filled from suggestions (one or several answers), typed gaps.
 */
enum class QuestionType(
  val rawValue: String,
) {
  QCM_SINGLE("QCM_SINGLE"),
  QCM_MULTIPLE("QCM_MULTIPLE"),
  MISSING_TEXT_SELECTABLE_SINGLE_ANSWER("MISSING_TEXT_SELECTABLE_SINGLE_ANSWER"),
  MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER("MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER"),
  MISSING_TEXT_FREE_TEXT("MISSING_TEXT_FREE_TEXT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("QuestionType", listOf("QCM_SINGLE", "QCM_MULTIPLE", "MISSING_TEXT_SELECTABLE_SINGLE_ANSWER", "MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER", "MISSING_TEXT_FREE_TEXT"))

    fun safeValueOf(rawValue: String): QuestionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
