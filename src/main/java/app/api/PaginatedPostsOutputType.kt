package app.api

/**
 * Unlike the lessons and quizzes outputs, this one lists no interface.
 */
public object PaginatedPostsOutputType {
  public val type: N3.U_2 = N3.U_2(
    "PaginatedPostsOutput",
    listOf(),
    listOf(),
    listOf(),
  )
}
