package app.api

/**
 * Every target field defaults to N3.X_2.a_2, so callers set any subset.
 */
data class OrientationServiceInput(
  val targetCity: N3.X_2<String> = N3.X_2.a_2,
  val targetDiploma: N3.X_2<String> = N3.X_2.a_2,
  val targetProfession: N3.X_2<String> = N3.X_2.a_2,
  val targetSector: N3.X_2<String> = N3.X_2.a_2,
  val typeFormation: N3.X_2<String> = N3.X_2.a_2,
)
