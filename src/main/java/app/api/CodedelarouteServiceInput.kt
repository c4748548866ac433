package app.api

import com.apollographql.apollo3.api.Optional

/**
 * Omitting neph leaves it at Optional.Absent, not at null.
 */
data class CodedelarouteServiceInput(
  val neph: Optional<String?> = Optional.Absent
)
