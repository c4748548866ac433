package coach.quizzes.ui

import android.app.Activity
import android.content.Intent
import coach.QuizResultType
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachQuizzesActivity
import com.garrino.education.community.R
import com.garrino.education.community.home.HomeActivity
import com.garrino.education.community.revision.quiz.QuizActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStart
import stubs.BackendStandIn
import testing.ComposeTree
import testing.waitFor

/**
 * The coach's failed quizzes list the pupil's failed attempt; its card opens the quiz's result. The
 * success tab, empty for a pupil with no quiz passed, sends to the home screen's revision tab.
 */
@RunWith(RobolectricTestRunner::class)
class CoachQuizResultsComposeTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    /** Alice's failed quizzes, opened as the dashboard's see-all link opens them, once listed. */
    private fun openFailedQuizzes(): Activity {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        AppStart.signIn("alice@example.com")
        // The FAIL result type in the extra selects the failed results for the list.
        val intent = Intent(app, SeePlusCoachQuizzesActivity::class.java).putExtra("QUIZ_RESULT_TYPE", QuizResultType.FAIL)
        val activity = Robolectric.buildActivity(SeePlusCoachQuizzesActivity::class.java, intent).setup().get()
        waitFor { "Quiz : les fractions" in ComposeTree.texts(activity.window.decorView) }
        return activity
    }

    @Test
    fun theFailedQuizzesAreListedAndOpenTheirResult() {
        val activity = openFailedQuizzes()
        val screen = activity.window.decorView
        ComposeTree.click(screen, "Quiz : les fractions")
        // The intent started by the click is read from the shadow, and only its target class is
        // checked.
        assertEquals(QuizActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theEmptySuccessTabOpensTheRevisionTab() {
        val activity = openFailedQuizzes()
        val screen = activity.window.decorView
        ComposeTree.click(screen, "Réussis")
        // Waiting for the card to disappear as well as for "Révisions" to appear ensures the click
        // lands on the empty success tab's link.
        waitFor { "Quiz : les fractions" !in ComposeTree.texts(screen) && "Révisions" in ComposeTree.texts(screen) }
        ComposeTree.click(screen, "Révisions")
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        // The default of 0 makes a missing NAV_ID extra fail the comparison.
        assertEquals(R.id.action_activity, home.getIntExtra("NAV_ID", 0))
        assertTrue(activity.isFinishing)
    }
}
