package com.garrino.education.community.community.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.Spinner
import androidx.appcompat.view.menu.MenuItemImpl
import app.auth.dialog.LoginDialogFragment
import app.report.ReportContentFragment
import app.report2.ReportContentReason
import com.garrino.education.community.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStart
import stubs.BackendStandIn
import testing.waitFor

/**
 * The post's menu in its detail screen reports the post: a signed-in user's report reaches the
 * stand-in; a signed-out user gets the login dialog instead of the report form.
 */
@RunWith(RobolectricTestRunner::class)
class PostReportTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    private fun View.find(type: Class<out View>): View? = when {
        type.isInstance(this) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /** Opens the post p-1 and picks "report" in its menu, as a user taps them. */
    private fun reportFromTheMenu(): PostDetailActivity {
        val intent = PostDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "p-1", "Comment simplifier 12/18 ?", null)
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().get()
        val list = activity.binding.recyclerView
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 6000); list.findViewById<View>(R.id.tbPostDetail) != null }
        list.findViewById<View>(R.id.tbPostDetail)!!.performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.find(ListView::class.java) as ListView
        val report = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItemImpl).itemId == R.id.action_report }
        menu.performItemClick(null, report, menu.adapter.getItemId(report))
        return activity
    }

    @Test
    fun aReportReachesTheStandIn() {
        AppStart.signIn("alice@example.com")
        val activity = reportFromTheMenu()
        var form: ReportContentFragment? = null
        waitFor {
            form = activity.supportFragmentManager.findFragmentByTag(ReportContentFragment.TAG) as ReportContentFragment?
            (form?.view?.findViewById<Spinner>(R.id.spinner)?.adapter?.count ?: 0) > 0
        }
        val spinner = form!!.requireView().findViewById<Spinner>(R.id.spinner)!!
        spinner.setSelection((0 until spinner.adapter.count).first { (spinner.adapter.getItem(it) as ReportContentReason).id == "spam" })
        form!!.requireView().findViewById<View>(R.id.submitButton)!!.performClick()
        waitFor { BackendStandIn.table("reports").isNotEmpty() }
        val report = BackendStandIn.table("reports").single()
        assertEquals("p-1", report["contentId"])
        assertEquals("spam", report["reasonSlug"])
        assertEquals("u-alice", report["reporterSsoId"])
    }

    @Test
    fun aSignedOutUserGetsTheLoginDialog() {
        val activity = reportFromTheMenu()
        waitFor { activity.supportFragmentManager.findFragmentByTag(LoginDialogFragment.TAG) != null }
        assertNull(activity.supportFragmentManager.findFragmentByTag(ReportContentFragment.TAG))
    }
}
