package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum AccessType, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class AccessType(
  val rawValue: String,
) {
  PREMIUM("PREMIUM"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("AccessType", listOf("PREMIUM"))

    val enumType: EnumType get() = type

    fun safeValueOf(rawValue: String): AccessType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
