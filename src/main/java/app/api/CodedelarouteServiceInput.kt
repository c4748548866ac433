package app.api

import N3.X_2

/**
 * Omitting neph leaves it at X_2.a_2, not at null.
 */
data class CodedelarouteServiceInput(
  val neph: X_2<String?> = X_2.a_2
)
