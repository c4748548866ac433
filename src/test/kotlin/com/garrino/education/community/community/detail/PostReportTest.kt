package com.garrino.education.community.community.detail

import app.auth.dialog.LoginDialogFragment
import app.report.ReportContentFragment
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStandIn
import testing.Walk
import testing.waitFor

/**
 * The post's menu in its detail screen, for a signed-out user: "Signaler" opens the login dialog
 * instead of the report form (a signed-in user's report: PostPageWalkTest).
 */
@RunWith(RobolectricTestRunner::class)
class PostReportTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun aSignedOutUserGetsTheLoginDialog() {
        val intent = PostDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "p-1", "Comment simplifier 12/18 ?", null)
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().get()
        val walk = Walk(activity)
        walk.tap("Options")
        walk.tap("Signaler")
        waitFor { activity.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) != null }
        assertNull(activity.supportFragmentManager.findFragmentByTag(ReportContentFragment.TAG))
    }
}
