package app.api

/**
 * Registers the name "OrientationService" with all three lists left empty.
 */
public object OrientationServiceType {
  public val type: N3.U_2 = N3.U_2(
    "OrientationService",
    listOf(),
    listOf(),
    listOf(),
  )
}
