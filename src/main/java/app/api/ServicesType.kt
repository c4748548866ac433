package app.api

import N3.U_2

/**
 * Built once on first access. The name is the object name without its Type suffix.
 */
object ServicesType {
  val type = U_2("Services", emptyList(), emptyList(), emptyList())
}
