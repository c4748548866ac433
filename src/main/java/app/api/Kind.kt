package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum Kind, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class Kind(
  val rawValue: String,
) {
  TODAY("TODAY"),
  THIS_WEEK("THIS_WEEK"),
  THIS_MONTH("THIS_MONTH"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Kind", listOf("TODAY", "THIS_WEEK", "THIS_MONTH"))

    fun safeValueOf(rawValue: String): Kind = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
