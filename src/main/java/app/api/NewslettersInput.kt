package app.api

import com.apollographql.apollo3.api.Optional

/**
 * All four flags default to Optional.Absent, so callers may set any subset.
 */
data class NewslettersInput(
  val garriNo: Optional<Boolean> = Optional.Absent,
  val partners: Optional<Boolean> = Optional.Absent,
  val feuvert: Optional<Boolean> = Optional.Absent,
  val mosalingua: Optional<Boolean> = Optional.Absent,
)
