package com.garrino.education.community.community.detail

import app.report2.ReportTarget

/**
 * Reports a post or a response of the detail screen (target, its id and the name shown).
 */
fun interface ReportListener {
    fun report(target: ReportTarget, contentId: String, contentName: String)
}
