/*
 * Describes the MosalinguaFlashcard object type as implementing the Node interface type.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

object MosalinguaFlashcardType {
  val type = ObjectType.Builder("MosalinguaFlashcard").interfaces(listOf(
      Node.type
    )).build()
}
