package app.api

import N3.U_2

/**
 * Built once on first access. The name string is the object name minus Type.
 */
object LessonPdfType {
  val type = U_2("LessonPdf", emptyList(), emptyList(), emptyList())
}
