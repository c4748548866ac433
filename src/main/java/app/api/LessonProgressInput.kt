/*
 * Lesson progress input: status and product are required, and gutenberg_uuid and section have no
 * default, so callers must pass them.
 */
package app.api

import com.apollographql.apollo3.api.Optional

data class LessonProgressInput(
  val learning_id: Optional<Int?> = Optional.Absent,
  val gutenberg_uuid: Optional<String?>,
  val status: ProgressState,
  val product: Platform,
  val section: Optional<Gender?>,
)
