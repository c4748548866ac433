package app.api

/**
 * Registers the name "Newsletters" with all three lists left empty.
 */
public object NewslettersType {
  public val type: N3.U_2 = N3.U_2(
    "Newsletters",
    listOf(),
    listOf(),
    listOf(),
  )
}
