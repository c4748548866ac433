package app.api

/**
 * Registers the name "AssetLink" with all three lists left empty.
 */
public object AssetLinkType {
  public val type: N3.U_2 = N3.U_2(
    "AssetLink",
    listOf(),
    listOf(),
    listOf(),
  )
}
