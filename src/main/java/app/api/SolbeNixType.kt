package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum SolbeNixType, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class SolbeNixType(
  val rawValue: String,
) {
  SUBJECT("SUBJECT"),
  CORRECTION("CORRECTION"),
  SUBJECT_AND_CORRECTION("SUBJECT_AND_CORRECTION"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("SolbeNixType", listOf("SUBJECT", "CORRECTION", "SUBJECT_AND_CORRECTION"))

    fun safeValueOf(rawValue: String): SolbeNixType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
