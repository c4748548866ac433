package app.api

import N3.U_2

/**
 * Built once on first access and shared. All three lists passed to U_2 are empty.
 */
object SituationType {
  val type = U_2("Situation", emptyList(), emptyList(), emptyList())
}
