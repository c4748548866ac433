package app.community.graphql

import app.api.ClientPlatform
import app.api.PlatformEnum
import app.api.ReportInput
import com.apollographql.apollo3.api.Optional

/**
 * Sends a report through [reportContentCoroutine], on the given client platform. A given user is
 * sent as the reporter; without one, the input's reporter stays.
 */
suspend fun GraphqlApiClient.reportContent(userId: String?, platform: ClientPlatform, input: ReportInput) {
    val reporter = if (userId != null) Optional.present(userId) else input.reporterSsoId
    reportContentCoroutine(input.copy(reporterSsoId = reporter, platform = platform))
}

/** The report reasons offered on the given platform, through [ReportReasonList]. */
suspend fun GraphqlApiClient.getReportContentReasonList(platform: PlatformEnum): List<ReportReasonListQuery.Reason> =
    ReportReasonList(this, platform)().orEmpty().filterNotNull()
