package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum PaperType, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class PaperType(
  val rawValue: String,
) {
  SUBJECT("SUBJECT"),
  CORRECTION("CORRECTION"),
  SUBJECT_AND_CORRECTION("SUBJECT_AND_CORRECTION"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("PaperType", listOf("SUBJECT", "CORRECTION", "SUBJECT_AND_CORRECTION"))

    val enumType: EnumType get() = type

    fun safeValueOf(rawValue: String): PaperType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
