package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum ResultEnum, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class ResultEnum(
  val rawValue: String,
) {
  SUCCESS("SUCCESS"),
  FAILED("FAILED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ResultEnum", listOf("SUCCESS", "FAILED"))

    fun safeValueOf(rawValue: String): ResultEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
