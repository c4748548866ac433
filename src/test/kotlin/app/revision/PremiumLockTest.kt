package app.revision

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthManager
import app.auth.dialog.PremiumAccessDialog
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.garrino.education.community.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn
import testing.waitForValue

/**
 * In the revision tab, a pupil without the premium role taps the seed's premium lesson and premium
 * quiz: each opens the premium prompt, and neither the lesson nor the quiz opens.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumLockTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun aFreeUsersTapOnPremiumContentOpensThePremiumPrompt() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        // signIn is called inside runBlocking, so the session exists before the home activity is
        // built.
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        app.userConfigRepository.saveSelection("600eab3e8bc486d4220437ab", "cls-3e")
        val intent = HomeActivity.createIntent(app, R.id.action_activity)
        // The activity is taken through its lifecycle up to visible so that its fragments attach
        // and the list can lay out rows.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).create().start().postCreate(null).resume().visible().get()
        val revision = waitForValue { home.supportFragmentManager.fragments.filterIsInstance<RevisionFragment>().firstOrNull() }
        // More than one item is required because position 0 is the header that holds the filters,
        // so a count of one means no rows have loaded yet.
        val list = waitForValue { revision.binding?.recyclerView?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }

        // The pupil picks a filter in the list's header, then taps the row.
        fun tap(filter: Int, isRow: (RevisionViewModel.RevisionItem) -> Boolean): PremiumAccessDialog {
            // Scrolling back to the top first makes the header's view holder exist, so the filter
            // view can be found after an earlier tap scrolled away.
            list.scrollToPosition(0)
            waitForValue { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(filter) }.performClick()
            // indexOfFirst gives -1 until the filtered row appears, and takeIf turns that into
            // null, which makes waitForValue keep polling.
            val position = waitForValue { (list.adapter as RevisionAdapter).currentList.indexOfFirst(isRow).takeIf { it >= 0 } }
            list.scrollToPosition(position)
            waitForValue<RecyclerView.ViewHolder> { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
            // The nullable cast yields null while no dialog has that tag, so the wait lasts until
            // the prompt is added.
            return waitForValue { revision.childFragmentManager.findFragmentByTag(PremiumAccessDialog.TAG) as PremiumAccessDialog? }
        }

        val lessonPrompt = tap(R.id.filterLesson) { it is RevisionViewModel.RevisionItem.Lesson && it.lessonId == "les-fractions-2" }
        assertEquals(PremiumAccessDialog.AccessType.PREMIUM_LESSON to "les-fractions-2", lessonPrompt.accessType.value to lessonPrompt.contentId.value)
        // The lesson prompt is removed at once, so the lookup by tag for the quiz tap finds the
        // new dialog and not this one.
        lessonPrompt.dismissNow()

        val quizPrompt = tap(R.id.filterQuiz) { it is RevisionViewModel.RevisionItem.Quiz && it.quizId == "qz-pythagore-1" }
        assertEquals(PremiumAccessDialog.AccessType.PREMIUM_QUIZ to "qz-pythagore-1", quizPrompt.accessType.value to quizPrompt.contentId.value)
        // A null next started activity shows that neither tap opened the lesson or the quiz
        // screen.
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
