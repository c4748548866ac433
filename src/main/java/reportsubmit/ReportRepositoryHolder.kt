package reportsubmit

import app.report.ReportRepository

/**
 * Holds one ReportRepository reference and nothing else.
 */
class ReportRepositoryHolder(val reportRepository: ReportRepository)
