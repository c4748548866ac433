package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum FacetType (the kinds of post facets, the same values as ItemKind), as Apollo's
 * codegen writes it: UNKNOWN__ stands for a value this client does not know.
 */
enum class FacetType(
  val rawValue: String,
) {
  LEVEL("LEVEL"),
  SUBJECT("SUBJECT"),
  SECTOR("SECTOR"),
  ORIENTATION("ORIENTATION"),
  HAS_RESPONSE("HAS_RESPONSE"),
  TYPE("TYPE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("FacetType", listOf("LEVEL", "SUBJECT", "SECTOR", "ORIENTATION", "HAS_RESPONSE", "TYPE"))

    fun safeValueOf(rawValue: String): FacetType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
