/*
 * Signs alice in, saves a section and class selection, builds the coach view model, and spins the
 * main looper until the model publishes a first name and leaves HideExam. It then checks the
 * greeting name, the exam state and the academy card flag.
 */
package app.dashboard

import android.os.Looper
import app.auth.AuthManager
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn

/**
 * The dashboard of a signed-in terminale pupil: the greeting's first name comes from the server,
 * and the exam section opens the terminale grade simulator.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun dashboardGreetsTheUserAndShowsTheirSimulator() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        app.sessionManager.saveSelection("600eaacf8bc486d422039a2f", "60b4b01e7c7ffd231e21c68e")

        val viewModel = CoachViewModel(app)
        // Ten-second cap. The loop ends early once both flows are set; on timeout the assertions
        // below report whatever values were last published.
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewModel.firstNameFlow.value == null || viewModel.examStateFlow.value == CoachViewModel.CoachState.HideExam) &&
            System.currentTimeMillis() < deadline
        ) {
            // Idling runs the work posted to the main thread, and the short sleep gives background
            // work, such as the backend calls, time to progress between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("Alice", viewModel.firstNameFlow.value)
        assertEquals(CoachViewModel.CoachState.ShowExam("terminale", null), viewModel.examStateFlow.value)
        assertEquals(true, viewModel.showAcademyCardFlow.value)
    }
}
