package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum StatusEnum, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class StatusEnum(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("StatusEnum", listOf())

    fun safeValueOf(rawValue: String): StatusEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
