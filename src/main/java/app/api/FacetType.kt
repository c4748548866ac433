package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum FacetType, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class FacetType(
  val rawValue: String,
) {
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("FacetType", listOf())

    fun safeValueOf(rawValue: String): FacetType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
