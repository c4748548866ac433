package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum ModeEnum, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class ModeEnum(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ModeEnum", listOf())

    fun safeValueOf(rawValue: String): ModeEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
