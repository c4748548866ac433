/*
 * Signs in, builds ProfileViewModel through its Factory from the app and calls loadUser. It then
 * polls userState until the state is neither null nor loading. Finally it checks the email of the
 * LoggedInState carried inside the SuccessState.
 */
package app.profile

import android.os.Looper
import app.auth.AuthManager
import base.request.SuccessState
import base.request.LoadingState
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

/** The profile tab's view model, built by its factory from the app, reads the signed-in user from the stand-in's token. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun showsTheSignedInUser() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        val viewModel = ProfileViewModel.Factory(app).create(ProfileViewModel::class.java)

        viewModel.loadUser()
        // Up to 600 rounds, each idling the main looper and then sleeping 25 ms, which is at least
        // 15 seconds in all. The test returns on the first settled state.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.userState.value
            if (state != null && state !is LoadingState) {
                // Both casts throw if the settled state is anything else, so a failed load fails
                // the test.
                assertEquals("alice@example.com", ((state as SuccessState).data as LoggedInState).user.email)
                return
            }
            Thread.sleep(25)
        }
        // Reached only when no settled state came within the 600 rounds.
        error("no answer")
    }
}
