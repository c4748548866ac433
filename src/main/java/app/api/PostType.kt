package app.api

/**
 * Registers the name "Post" with all three lists left empty.
 */
public object PostType {
  public val type: N3.U_2 = N3.U_2(
    "Post",
    listOf(),
    listOf(),
    listOf(),
  )
}
