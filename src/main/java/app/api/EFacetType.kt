package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum EFacetType, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class EFacetType(
  val rawValue: String,
) {
  Question("Question"),
  Resource("Resource"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("EFacetType", listOf("Question", "Resource"))

    fun safeValueOf(rawValue: String): EFacetType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
