package app.api

/**
 * Registers the name "Answer" with all three lists left empty.
 */
public object AnswerType {
  public val type: N3.U_2 = N3.U_2(
    "Answer",
    listOf(),
    listOf(),
    listOf(),
  )
}
