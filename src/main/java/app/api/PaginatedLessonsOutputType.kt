package app.api

/**
 * Shares CursorPaginatedResponseInfo.definition with the quizzes and training papers outputs.
 */
public object PaginatedLessonsOutputType {
  public val type: N3.U_2 = N3.U_2(
    "PaginatedLessonsOutput",
    listOf(),
    // implemented interfaces
    listOf(CursorPaginatedResponseInfo.definition),
    listOf(),
  )
}
