/*
 * Wraps a ReportRepository so it can be passed around through one read-only property.
 */
package reportsubmit

import app.community.report.ReportRepository

class ReportRepositoryHolder(val reportRepository: ReportRepository)
