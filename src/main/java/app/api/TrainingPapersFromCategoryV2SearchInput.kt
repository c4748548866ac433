/*
 * Search filter in which isOfficial must be non-null when present, while status may be sent as
 * null.
 */
package app.api

import com.apollographql.apollo3.api.Optional

data class TrainingPapersFromCategoryV2SearchInput(
  val isOfficial: Optional<Boolean> = Optional.Absent,
  val status: Optional<Status?> = Optional.Absent,
)
