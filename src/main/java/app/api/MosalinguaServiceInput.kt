/*
 * Holds per-language first-connection values and a list of learned languages for a service input;
 * every field starts Absent, so only the fields that are set get sent.
 */
package app.api

import com.apollographql.apollo3.api.Optional

data class MosalinguaServiceInput(
  val frFirstConnectionAt: Optional<String?> = Optional.Absent,
  val enFirstConnectionAt: Optional<String?> = Optional.Absent,
  val deFirstConnectionAt: Optional<String?> = Optional.Absent,
  val esFirstConnectionAt: Optional<String?> = Optional.Absent,
  val itFirstConnectionAt: Optional<String?> = Optional.Absent,
  val languageIAmLearning: Optional<List<String>?> = Optional.Absent,
)
