package app.api

/**
 * Like the other flashcard types here, its only interface is Node.type.
 */
public object BrevetChemistryMoleculeFlashcardType {
  public val type: N3.U_2 = N3.U_2(
    "BrevetChemistryMoleculeFlashcard",
    listOf(),
    // implemented interfaces
    listOf(Node.type),
    listOf(),
  )
}
