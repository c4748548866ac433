package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum ItemKind, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class ItemKind(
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
    val type: EnumType = EnumType("ItemKind", listOf("LEVEL", "SUBJECT", "SECTOR", "ORIENTATION", "HAS_RESPONSE", "TYPE"))

    val definition: EnumType get() = type

    fun safeValueOf(rawValue: String): ItemKind = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
