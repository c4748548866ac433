package app.api

import N3.U_2

/**
 * Unlike the other types here, the second list is non-empty and holds Node.type.
 */
object MosalinguaFlashcardType {
  val type = U_2("MosalinguaFlashcard", emptyList(), listOf(
      Node.type
    ), emptyList())
}
