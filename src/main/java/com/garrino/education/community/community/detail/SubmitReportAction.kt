/*
 * Opens ReportContentFragment for the given target kind, content id and display name on the
 * activity's fragment manager.
 */
package com.garrino.education.community.community.detail

import app.report.ReportContentFragment
import app.report2.ReportTarget

class SubmitReportAction(private val activity: PostDetailActivity) : (ReportTarget, String, String) -> Unit {
    override fun invoke(target: ReportTarget, contentId: String, contentName: String) {
        ReportContentFragment.newInstance(target, contentId, contentName)
            .show(activity.supportFragmentManager, ReportContentFragment.TAG)
    }
}
