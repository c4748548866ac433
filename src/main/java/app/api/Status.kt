package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum Status, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class Status(
  val rawValue: String,
) {
  PUBLISHED("PUBLISHED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Status", listOf("PUBLISHED"))

    val enumType: EnumType get() = type

    fun safeValueOf(rawValue: String): Status = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
