/*
 * Checks that the exercise explanation depends on the premium role read at sign-in.
 * explanationShown builds a fresh ExerciseViewModel, asks for PREMIUM through mutableState and
 * returns the first value that state takes. Without the role it comes back as RESULT. After
 * grantPremium and a new sign-in it comes back as PREMIUM.
 */
package app.quiz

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
 * An exercise's explanation, asked for once the answers are revealed, stays locked for a pupil
 * without the premium role and opens once the pupil holds it.
 */
@RunWith(RobolectricTestRunner::class)
class ExplanationLockTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    private fun explanationShown(app: EducationApplication): ExerciseViewModel.State? {
        val model = ExerciseViewModel.Factory(app).create(ExerciseViewModel::class.java)
        // An observer is attached so that state stays active while its value is polled.
        model.state.observeForever { }
        model.mutableState.value = ExerciseViewModel.State.PREMIUM
        // Up to 600 rounds of idling the looper and sleeping 50 ms. Returns null if state never
        // gets a value.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            model.state.value?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun theExplanationIsLockedWithoutPremium() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        assertEquals(ExerciseViewModel.State.RESULT, explanationShown(app))

        BackendStandIn.grantPremium("alice@example.com")
        // Signs in again after grantPremium so that the session carries the new role.
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        assertEquals(ExerciseViewModel.State.PREMIUM, explanationShown(app))
    }
}
