package app.api

/**
 * Like the other flashcard types here, its only interface is Node.type.
 */
public object BacPhilosophyQuoteFlashcardType {
  public val type: N3.U_2 = N3.U_2(
    "BacPhilosophyQuoteFlashcard",
    listOf(),
    // implemented interfaces
    listOf(Node.type),
    listOf(),
  )
}
