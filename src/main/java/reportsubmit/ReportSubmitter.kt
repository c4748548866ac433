/*
 * Files a report about a target: the current user's id is looked up first, then passed with every
 * other argument, unchanged, to the report repository.
 */
package reportsubmit

import app.community.report.ReportRepository
import app.report2.ReportTarget
import app.user.repository.UserRepository

class ReportSubmitter(
    private val reportRepository: ReportRepository,
    private val userRepository: UserRepository
) {
    suspend fun submitReport(
        target: ReportTarget,
        reportType: String,
        reportDescription: String,
        questionDescription: String,
        answerDescription: String?,
        explanationDescription: String?,
        rating: Int?
    ) {
        // The id is read on each call; if this lookup throws, the exception propagates and no
        // report is sent.
        val userId = userRepository.getCurrentUserId()
        reportRepository.report(
            userId,
            target,
            reportType,
            reportDescription,
            questionDescription,
            answerDescription,
            explanationDescription,
            rating
        )
    }
}
