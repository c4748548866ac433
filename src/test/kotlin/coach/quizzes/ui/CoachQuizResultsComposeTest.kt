package coach.quizzes.ui

import android.content.Intent
import coach.QuizResultType
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachQuizzesActivity
import com.garrino.education.community.revision.quiz.QuizActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The coach's failed quizzes list the pupil's failed attempt; its card opens the quiz's result. */
@RunWith(RobolectricTestRunner::class)
class CoachQuizResultsComposeTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun theFailedQuizzesAreListedAndOpenTheirResult() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        AppStart.signIn("alice@example.com")
        val intent = Intent(app, SeePlusCoachQuizzesActivity::class.java).putExtra("QUIZ_RESULT_TYPE", QuizResultType.FAIL)
        val activity = Robolectric.buildActivity(SeePlusCoachQuizzesActivity::class.java, intent).setup().get()
        val screen = activity.window.decorView

        waitFor { "Quiz : les fractions" in ComposeTree.texts(screen) }
        ComposeTree.click(screen, "Quiz : les fractions")
        assertEquals(QuizActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
