package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum Platform, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class Platform(
  val rawValue: String,
) {
  Primary("Primary"),
  Secondary("Secondary"),
  UpperSecondary("UpperSecondary"),
  HighSchool("HighSchool"),
  InternalEmployee("InternalEmployee"),
  ExternalEmployee("ExternalEmployee"),
  primaire("primaire"),
  college("college"),
  lycee("lycee"),
  bts("bts"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Platform", listOf("Primary", "Secondary", "UpperSecondary", "HighSchool", "InternalEmployee", "ExternalEmployee", "primaire", "college", "lycee", "bts"))

    fun safeValueOf(rawValue: String): Platform = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
