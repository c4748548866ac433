package app.api

/**
 * Like the other flashcard types here, its only interface is Node.type.
 */
public object BrevetFrenchStylisticDeviceFlashcardType {
  public val type: N3.U_2 = N3.U_2(
    "BrevetFrenchStylisticDeviceFlashcard",
    listOf(),
    // implemented interfaces
    listOf(Node.type),
    listOf(),
  )
}
