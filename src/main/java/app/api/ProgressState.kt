package app.api

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's enum ProgressState, as Apollo's codegen writes it: UNKNOWN__ stands for a value this client
 * does not know.
 */
enum class ProgressState(
  val rawValue: String,
) {
  ready("ready"),
  progress("progress"),
  done("done"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ProgressState", listOf("ready", "progress", "done"))

    fun safeValueOf(rawValue: String): ProgressState = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
