package app.api

import N3.U_2

/**
 * Built once on first access and shared. All three lists passed are empty.
 */
object TimeType {
  val type = U_2("Time", emptyList(), emptyList(), emptyList())
}
