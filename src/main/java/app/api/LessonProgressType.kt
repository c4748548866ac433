package app.api

import N3.U_2

/**
 * Built once on first access and shared. All three lists passed are empty.
 */
object LessonProgressType {
  val type = U_2("LessonProgress", emptyList(), emptyList(), emptyList())
}
