package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum ClientPlatform, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class ClientPlatform(
  val rawValue: String,
) {
  ios("ios"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ClientPlatform", listOf("ios"))

    fun safeValueOf(rawValue: String): ClientPlatform = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
