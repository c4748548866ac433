/*
 * Groups optional per-service inputs for a patch; a service left Absent is omitted from the
 * request entirely.
 */
package app.api

import com.apollographql.apollo3.api.Optional

data class ServicesPatchInput(
  val codedelaroute: Optional<CodedelarouteServiceInput?> = Optional.Absent,
  val mosalingua: Optional<MosalinguaServiceInput?> = Optional.Absent,
  val orientation: Optional<OrientationServiceInput?> = Optional.Absent,
)
