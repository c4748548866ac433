package app.api

import N3.U_2

/**
 * Built once on first access and shared. All three lists passed are empty.
 */
object LevelV2Type {
  val type = U_2("LevelV2", emptyList(), emptyList(), emptyList())
}
