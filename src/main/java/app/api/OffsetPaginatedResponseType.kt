package app.api

public object OffsetPaginatedResponseType {
  /**
   * Built with N3.N_2, unlike the other types here, which use N3.U_2.
   */
  public val type: N3.N_2 = N3.N_2(
    "OffsetPaginatedResponse",
    listOf(),
    listOf(),
    listOf(),
  )
}
