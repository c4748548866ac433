/*
 * Maps the raw strings of the schema's Gender enum to constants and back; AnswerInput's section
 * field carries it, and its constants hold gender values next to school kinds and grades.
 */
package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum Gender, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class Gender(
  val rawValue: String,
) {
  Male("Male"),
  Female("Female"),
  Diverse("Diverse"),
  NotSpecific("NotSpecific"),
  Mix("Mix"),
  Apprentice("Apprentice"),
  CareerAdvisor("CareerAdvisor"),
  CommercialEmployee("CommercialEmployee"),
  TechnicalEmployee("TechnicalEmployee"),
  Healthcare("Healthcare"),
  Comprehensive("Comprehensive"),
  Gymnasium("Gymnasium"),
  Secondary("Secondary"),
  School5("School5"),
  School6("School6"),
  School7("School7"),
  Grade8("Grade8"),
  Grade9("Grade9"),
  Grade10("Grade10"),
  Grade11("Grade11"),
  Grade12("Grade12"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists every raw value except UNKNOWN__, which exists only on the client side.
     */
    val type: EnumType = EnumType("Gender", listOf("Male", "Female", "Diverse", "NotSpecific", "Mix", "Apprentice", "CareerAdvisor", "CommercialEmployee", "TechnicalEmployee", "Healthcare", "Comprehensive", "Gymnasium", "Secondary", "School5", "School6", "School7", "Grade8", "Grade9", "Grade10", "Grade11", "Grade12"))

    /**
     * A case-sensitive linear search over all constants: "Grade9" gives Grade9, while "grade9" or
     * a value the client does not list gives UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): Gender = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
