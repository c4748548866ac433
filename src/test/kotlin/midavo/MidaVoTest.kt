/*
 * Both tests go through openMyResponses. It signs the pupil in and stores a class selection, then
 * opens HomeActivity on the profile tab and clicks the status layout, which adds MidaVoFragment.
 * It then polls the fragment's RecyclerView until the seeded answer text appears. The texts helper
 * forces the RecyclerView to lay out its rows so that their TextViews can be read. One test checks
 * the listed texts, and the other clicks the first row and inspects the intent that was started.
 */
package midavo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthManager
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.garrino.education.community.community.detail.PostDetailActivity
import com.garrino.education.community.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn

/**
 * "My responses", opened from the profile tab, lists the signed-in pupil's answers with the
 * question each answers, from the stand-in, and no one else's; a tap on an answer opens its post
 * at that answer.
 */
@RunWith(RobolectricTestRunner::class)
class MidaVoTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    /**
     * A RecyclerView binds rows only once it is measured and laid out. measure(0, 0) passes
     * UNSPECIFIED specs, and the 1080 x 6000 layout leaves room for the rows. Texts come out in
     * view-tree order, and views of any other kind add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is RecyclerView -> { measure(0, 0); layout(0, 0, 1080, 6000); (0 until childCount).flatMap { getChildAt(it).texts() } }
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Opens "My responses" from the profile tab and waits for the pupil's answer; returns the home screen and the list. */
    private fun openMyResponses(): Pair<HomeActivity, RecyclerView> {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        app.userConfigRepository.saveSelection("600eaacf8bc486d422039a2f", "60b4b01e7c7ffd231e21c68e")
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app, R.id.action_profile)).setup().get()
        // Runs the work queued on the main looper, so the profile tab's views exist before
        // statusLayout is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.statusLayout)!!.performClick()
        // The fragment transaction started by the click has to run before findFragmentByTag can
        // find MidaVoFragment.TAG.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = home.supportFragmentManager.findFragmentByTag(MidaVoFragment.TAG)!!
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Up to 600 rounds of a looper idle plus a 25 ms sleep, about 15 s of sleeping in all.
        // Each idle delivers results that were posted to the main thread.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.texts().contains("Le PGCD de 12 et 18 est 6, donc 12/18 = 2/3.")) return home to list
            Thread.sleep(25)
        }
        // On timeout the list is returned as it is, so the tests' own assertions report what was
        // shown instead.
        return home to list
    }

    @Test
    fun listsThePupilsAnswers() {
        val (_, list) = openMyResponses()
        val texts = list.texts()
        // texts.toString() is the failure message, so a failure prints every text the list showed.
        assertTrue(texts.toString(), texts.contains("Le PGCD de 12 et 18 est 6, donc 12/18 = 2/3."))
        assertTrue(texts.toString(), texts.contains("Tu as répondu à Comment simplifier 12/18 ?"))
        assertFalse(texts.toString(), texts.contains("Merci, très utile !"))
    }

    @Test
    fun aTapOnAnAnswerOpensItsPostAtTheAnswer() {
        val (home, list) = openMyResponses()
        // The answer's card (the row itself).
        list.getChildAt(0).performClick()
        // The click starts PostDetailActivity through the home activity hosting the fragment, so
        // the home activity's shadow records the intent.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(PostDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("p-1", opened.getStringExtra("POST_ID"))
        assertEquals("r-1", opened.getStringExtra(PostDetailActivity.EXTRA_RESPONSE_ID))
    }
}
