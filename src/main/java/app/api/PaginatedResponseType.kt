package app.api

/**
 * Registers the name "PaginatedResponse" with all three lists left empty.
 */
public object PaginatedResponseType {
  public val type: N3.U_2 = N3.U_2(
    "PaginatedResponse",
    listOf(),
    listOf(),
    listOf(),
  )
}
