package app.community.report

import app.report2.ReasonListType
import app.report2.ReportContentReason
import app.report2.ReportTarget

/**
 * Reports a piece of content (a lesson, a quiz, a post or a response) and lists the reasons a
 * report may give. Also imported as app.report.ReportRepository.
 */
interface ReportRepository {

    suspend fun report(
        itemId: String?,
        target: ReportTarget,
        reasonDetailsId: String,
        title: String,
        description: String,
        complementary: String?,
        reason: String?,
        score: Int?
    )

    suspend fun getReasonList(target: ReasonListType): List<ReportContentReason>
}
