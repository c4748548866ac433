package app.api

import com.apollographql.apollo3.api.ObjectType as U_2

/**
 * Unlike the other types here, the second list is non-empty and holds Node.type.
 */
object MosalinguaFlashcardType {
  val type = U_2.Builder("MosalinguaFlashcard").interfaces(listOf(
      Node.type
    )).build()
}
