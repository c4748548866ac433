/*
 * Describes the GraphQL object type BacFrenchStylisticDeviceFlashcard for Apollo, declaring that
 * it implements Node.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object BacFrenchStylisticDeviceFlashcardType {
  public val type: ObjectType = ObjectType.Builder("BacFrenchStylisticDeviceFlashcard")
    // implemented interfaces
    .interfaces(listOf(Node.type))
    .build()
}
