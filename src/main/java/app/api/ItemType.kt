package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum ItemType, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class ItemType(
  val rawValue: String,
) {
  Question("Question"),
  Resource("Resource"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ItemType", listOf("Question", "Resource"))

    val definition: EnumType get() = type

    fun safeValueOf(rawValue: String): ItemType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
