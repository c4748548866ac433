package app.api

import N3.U_2

/**
 * Built once on first access. The name string is the object name minus Type.
 */
object AddressType {
  val type = U_2("Address", emptyList(), emptyList(), emptyList())
}
