package app.api

/**
 * Registers the name "PastPaper" with all three lists left empty.
 */
public object PastPaperType {
  public val type: N3.U_2 = N3.U_2(
    "PastPaper",
    listOf(),
    listOf(),
    listOf(),
  )
}
