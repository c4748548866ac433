package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum Level, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class Level(
  val rawValue: String,
) {
  Standard("Standard"),
  MockExam("MockExam"),
  ProfilingTest("ProfilingTest"),
  ProgressionTest("ProgressionTest"),
  SuddenDeath("SuddenDeath"),
  SuddenDeathTraining("SuddenDeathTraining"),
  SuperQuiz("SuperQuiz"),
  VrTest("VrTest"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Level", listOf("Standard", "MockExam", "ProfilingTest", "ProgressionTest", "SuddenDeath", "SuddenDeathTraining", "SuperQuiz", "VrTest"))

    fun safeValueOf(rawValue: String): Level = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
