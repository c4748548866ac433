package app.api

/**
 * Registers the name "OffsetPagination" with all three lists left empty.
 */
public object OffsetPaginationType {
  public val type: N3.U_2 = N3.U_2(
    "OffsetPagination",
    listOf(),
    listOf(),
    listOf(),
  )
}
