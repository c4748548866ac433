/*
 * Describes the GraphQL object type BacPhilosophyQuoteFlashcard for Apollo, declaring that it
 * implements Node.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object BacPhilosophyQuoteFlashcardType {
  public val type: ObjectType = ObjectType.Builder("BacPhilosophyQuoteFlashcard")
    // implemented interfaces
    .interfaces(listOf(Node.type))
    .build()
}
