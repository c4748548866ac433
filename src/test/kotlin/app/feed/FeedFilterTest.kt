/*
 * Drives the community feed through a full filter round trip under Robolectric. The test signs in,
 * saves a class selection, opens HomeActivity and waits until the feed's RecyclerView shows all
 * three titles. A click on the header records a started-for-result request. The test builds
 * FilterFeedActivity from that intent, taps the subject row and then one value, confirms, and
 * passes the result back to home with receiveResult. The backend URL system property is set in
 * init, before any code reads it, and cleared after the test.
 */
package app.feed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthManager
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.garrino.education.community.community.feed.filter.FilterFeedActivity
import com.garrino.education.community.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn
import testing.waitFor

/**
 * The community tab lists the stand-in's posts; a subject chosen and confirmed on the filter
 * screen narrows the feed to that subject's posts, and the header's "erase all" widens it again.
 */
@RunWith(RobolectricTestRunner::class)
class FeedFilterTest {
    /**
     * JUnit builds a new instance for each test, so each test starts BackendStandIn and sets
     * "app.backend" before its body runs.
     */
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    /**
     * Reads every TextView text, depth first. RecyclerView must be matched before ViewGroup
     * because it is one. It is measured and laid out on a 1080 by 6000 area so that its adapter's
     * rows are attached as children before they are read.
     */
    private fun View.texts(): List<String> = when (this) {
        is RecyclerView -> { measure(0, 0); layout(0, 0, 1080, 6000); (0 until childCount).flatMap { getChildAt(it).texts() } }
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Only titles[1] is expected to survive the filter. titles[0] disappearing is the sign that
     * the filtered feed has arrived.
     */
    private val titles = listOf("Comment simplifier 12/18 ?", "Fiche : les temps du récit", "Quelles études pour devenir infirmier ?")

    @Test
    fun aChosenSubjectNarrowsTheFeed() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        app.userConfigRepository.saveSelection("600eaacf8bc486d422039a2f", "60b4b01e7c7ffd231e21c68e")
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app, R.id.action_notif)).setup().get()
        // The cast throws if the fragment container holds anything other than FeedFragment.
        val feed = home.supportFragmentManager.findFragmentById(R.id.fragment) as FeedFragment
        val posts = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { posts.texts().containsAll(titles) }

        feed.requireView().findViewById<View>(R.id.header)!!.performClick()
        // Robolectric only records the start. This call takes the request, so the next step builds
        // the filter activity from its intent.
        val request = shadowOf(home).nextStartedActivityForResult
        val filters = Robolectric.buildActivity(FilterFeedActivity::class.java, request.intent).setup().get()
        val rows = filters.binding.recyclerView
        waitFor { rows.texts().contains("Matière") }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.texts().contains("Matière") }.performClick()
        waitFor { rows.texts().contains("Français") }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.texts() == listOf("Français") }.performClick()
        filters.binding.button.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filters).resultCode)

        // The original request intent lets home route the filter's result to whatever asked for
        // it.
        shadowOf(home).receiveResult(request.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        waitFor { !posts.texts().contains(titles[0]) }
        // Header and chip texts are ignored; of the three titles, exactly one must remain.
        assertEquals(listOf(titles[1]), posts.texts().filter { it in titles })

        // single() fails unless exactly one view in the list shows the erase-all text.
        val eraseAll = ArrayList<View>().also { posts.findViewsWithText(it, app.getString(R.string.layout_erase_all), View.FIND_VIEWS_WITH_TEXT) }
        eraseAll.single().performClick()
        waitFor { posts.texts().containsAll(titles) }
        assertEquals(false, posts.texts().contains(app.getString(R.string.layout_erase_all)))
    }
}
