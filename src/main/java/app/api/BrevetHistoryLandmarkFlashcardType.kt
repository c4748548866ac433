/*
 * Describes the GraphQL object type BrevetHistoryLandmarkFlashcard for Apollo, declaring that it
 * implements Node.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object BrevetHistoryLandmarkFlashcardType {
  public val type: ObjectType = ObjectType.Builder("BrevetHistoryLandmarkFlashcard")
    // implemented interfaces
    .interfaces(listOf(Node.type))
    .build()
}
