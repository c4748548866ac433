package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum ReportAvailability, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class ReportAvailability(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ReportAvailability", listOf())

    fun safeValueOf(rawValue: String): ReportAvailability = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
