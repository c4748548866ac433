package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum PlatformEnum, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class PlatformEnum(
  val rawValue: String,
) {
  activities("activities"),
  comunity("comunity"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PlatformEnum", listOf("activities", "comunity"))

    fun safeValueOf(rawValue: String): PlatformEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
