/*
 * Describes the GraphQL object type BrevetChemistryMoleculeFlashcard for Apollo, declaring that it
 * implements Node.
 */
package app.api

import com.apollographql.apollo3.api.ObjectType

public object BrevetChemistryMoleculeFlashcardType {
  public val type: ObjectType = ObjectType.Builder("BrevetChemistryMoleculeFlashcard")
    // implemented interfaces
    .interfaces(listOf(Node.type))
    .build()
}
