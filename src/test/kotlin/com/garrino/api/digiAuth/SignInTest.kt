package com.garrino.api.digiAuth

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import app.auth.AuthManager
import app.auth.AuthType
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.education.community.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.BackendStandIn

/**
 * Through DigiAuthActivity's own screens, a seeded user types an e-mail, then a password, and the
 * activity returns RESULT_OK with the stand-in's token; a wrong password keeps it open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    /**
     * Polls up to 600 times, idling the main looper and then sleeping 25 ms, which is about 15
     * seconds of waiting before it fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        error("no answer")
    }

    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id)!!.setText(text)

    private fun Activity.tap(id: Int) = findViewById<TextView>(id)!!.performClick()

    @Test
    fun signsInASeededUser() {
        val app = RuntimeEnvironment.getApplication()
        val intent = DigiAuthActivity.Launcher.createIntent(app, AuthType.SIGN_IN, null)
        val activity = Robolectric.buildActivity(DigiAuthActivity::class.java, intent).setup().get()

        activity.type(R.id.emailEditText, "alice@example.com")
        activity.tap(R.id.submitButton)
        // The password field appears only once the e-mail step has been accepted.
        idleUntil { activity.findViewById<TextView>(R.id.passwordEditText) != null }

        activity.type(R.id.passwordEditText, "wrong")
        activity.tap(R.id.submitButton)
        // Waiting for the Error state first makes sure the wrong password was answered, so the
        // activity staying open is a real outcome.
        idleUntil { activity.viewModel.authResult.value is DigiAuthViewModel.UiState.Error }
        assertFalse(activity.isFinishing)

        // The field is overwritten on the same activity instance, so the retry goes through the
        // same view model.
        activity.type(R.id.passwordEditText, "alice-pass")
        activity.tap(R.id.submitButton)
        idleUntil { activity.isFinishing }

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(AuthType.SIGN_IN, result.resultIntent.getSerializableExtra("RESULT_AUTH_TYPE"))
        val token = result.resultIntent.getSerializableExtra("RESULT_TOKEN") as KeycloakToken
        assertEquals("u-alice", token.payload.subject)
        // getToken reads the token through a new AuthManager, which shows the sign-in stored a
        // token that AuthManager can read.
        assertEquals("u-alice", runBlocking { AuthManager(false, app).getToken(false) }!!.payload.subject)
    }
}
