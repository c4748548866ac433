/*
 * Situation input where year is the only required field; the other nine fields default to Absent
 * and are omitted unless wrapped in Optional.Present.
 */
package app.api

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Present(null) differs from Absent here: it sends an explicit null for that field.
 */
data class SituationInput(
  val year: Int,
  val version: Optional<String?> = Optional.Absent,
  val school: Optional<String?> = Optional.Absent,
  val status: Optional<String?> = Optional.Absent,
  val level: Optional<String?> = Optional.Absent,
  val diploma: Optional<String?> = Optional.Absent,
  val specialities: Optional<List<String>?> = Optional.Absent,
  val domain: Optional<String?> = Optional.Absent,
  val sectors: Optional<List<String>?> = Optional.Absent,
  val externalCandidate: Optional<Boolean?> = Optional.Absent,
)
