/*
 * Describes the GraphQL object type BrevetFrenchStylisticDeviceFlashcard for Apollo, declaring
 * that it implements Node.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object BrevetFrenchStylisticDeviceFlashcardType {
  public val type: ObjectType = ObjectType.Builder("BrevetFrenchStylisticDeviceFlashcard")
    // implemented interfaces
    .interfaces(listOf(Node.type))
    .build()
}
