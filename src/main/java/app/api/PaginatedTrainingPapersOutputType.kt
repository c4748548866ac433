package app.api

/**
 * Shares CursorPaginatedResponseInfo.definition with the lessons and quizzes outputs.
 */
public object PaginatedTrainingPapersOutputType {
  public val type: N3.U_2 = N3.U_2(
    "PaginatedTrainingPapersOutput",
    listOf(),
    // implemented interfaces
    listOf(CursorPaginatedResponseInfo.definition),
    listOf(),
  )
}
