package app.coach.my_exam

import com.garrino.education.community.coach.my_exam.CoachMyExamDatesActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.BackendStandIn
import testing.ComposeTree
import testing.waitFor

/** The exam dates screen lists the served exams; a tapped exam shows its dates. */
@RunWith(RobolectricTestRunner::class)
class ExamDatesComposeTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun anExamShowsItsDates() {
        val activity = Robolectric.buildActivity(CoachMyExamDatesActivity::class.java).setup().get()
        val screen = activity.window.decorView

        waitFor { ComposeTree.texts(screen).containsAll(listOf("Brevet", "Bac")) }
        // This is checked only after the list has appeared, so the date's absence does not merely
        // mean the screen is still loading.
        assertTrue("2030-06-27" !in ComposeTree.texts(screen))
        ComposeTree.click(screen, "Brevet")
        waitFor { ComposeTree.texts(screen).containsAll(listOf("2030-06-27", "2030-06-28")) }
    }
}
