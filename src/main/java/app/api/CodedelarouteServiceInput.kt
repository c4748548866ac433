package app.api

import com.apollographql.apollo3.api.Optional as X_2

/**
 * Omitting neph leaves it at X_2.Absent, not at null.
 */
data class CodedelarouteServiceInput(
  val neph: X_2<String?> = X_2.Absent
)
