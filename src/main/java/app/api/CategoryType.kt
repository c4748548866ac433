package app.api

/**
 * Registers the name "Category" with all three lists left empty.
 */
public object CategoryType {
  public val type: N3.U_2 = N3.U_2(
    "Category",
    listOf(),
    listOf(),
    listOf(),
  )
}
