package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum ReportType, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class ReportType(
  val rawValue: String,
) {
  lesson("lesson"),
  quiz("quiz"),
  response("response"),
  post("post"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ReportType", listOf("lesson", "quiz", "response", "post"))

    fun safeValueOf(rawValue: String): ReportType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
