package app.api

import com.apollographql.apollo3.api.Optional

/**
 * The schema's input ReportInput: a report of a content by a user, sent by ReportMutation.
 */
data class ReportInput(
  val client: String,
  val reporterSsoId: Optional<String?> = Optional.Absent,
  val platform: ClientPlatform,
  val contentId: String,
  val contentTitle: String,
  val contentType: ReportType,
  val questionNumber: Optional<Int?> = Optional.Absent,
  val questionId: Optional<String?> = Optional.Absent,
  val reasonSlug: Optional<String?> = Optional.Absent,
  val reasonSlugs: Optional<List<String?>?> = Optional.Absent,
  val comment: Optional<String?> = Optional.Absent,
)
