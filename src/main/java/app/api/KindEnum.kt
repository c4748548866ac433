package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum KindEnum, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class KindEnum(
  val rawValue: String,
) {
  Lesson("Lesson"),
  Quiz("Quiz"),
  Flashcards("Flashcards"),
  Irregular_Verbs("Irregular_Verbs"),
  Mock_Exam("Mock_Exam"),
  Session("Session"),
  Sudden_Death("Sudden_Death"),
  Superquiz("Superquiz"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("KindEnum", listOf("Lesson", "Quiz", "Flashcards", "Irregular_Verbs", "Mock_Exam", "Session", "Sudden_Death", "Superquiz"))

    fun safeValueOf(rawValue: String): KindEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
