package app.api

import com.apollographql.apollo3.api.Optional

/**
 * Every target field defaults to Optional.Absent, so callers set any subset.
 */
data class OrientationServiceInput(
  val targetCity: Optional<String> = Optional.Absent,
  val targetDiploma: Optional<String> = Optional.Absent,
  val targetProfession: Optional<String> = Optional.Absent,
  val targetSector: Optional<String> = Optional.Absent,
  val typeFormation: Optional<String> = Optional.Absent,
)
