package app.api

/**
 * Shares CursorPaginatedResponseInfo.definition with the lessons and training papers outputs.
 */
public object PaginatedQuizzesOutputType {
  public val type: N3.U_2 = N3.U_2(
    "PaginatedQuizzesOutput",
    listOf(),
    // implemented interfaces
    listOf(CursorPaginatedResponseInfo.definition),
    listOf(),
  )
}
