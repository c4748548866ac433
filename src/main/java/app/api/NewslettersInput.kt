package app.api

/**
 * All four flags default to N3.X_2.a_2, so callers may set any subset.
 */
data class NewslettersInput(
  val garriNo: N3.X_2<Boolean> = N3.X_2.a_2,
  val partners: N3.X_2<Boolean> = N3.X_2.a_2,
  val feuvert: N3.X_2<Boolean> = N3.X_2.a_2,
  val mosalingua: N3.X_2<Boolean> = N3.X_2.a_2,
)
