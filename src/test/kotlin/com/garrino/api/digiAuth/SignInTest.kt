package com.garrino.api.digiAuth

import android.app.Application
import android.os.Looper
import app.auth.AuthManager
import app.auth.AuthType
import com.garrino.api.digiAuth.DigiAuthViewModel.UiState
import com.garrino.education.community.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.BackendStandIn

/** The sign-in screen's view model signs a seeded user in against the stand-in and stores the token; a wrong password gives the invalid-login message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    private fun signIn(app: Application, authManager: AuthManager, password: String): UiState<DigiAuthViewModel.AuthResult> {
        val viewModel = DigiAuthViewModel(app, authManager, null)
        viewModel.authenticate(AuthType.SIGN_IN, "alice@example.com", password)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.authResult.value?.takeIf { it !is UiState.Loading }?.let { return it }
            Thread.sleep(25)
        }
        error("no answer")
    }

    @Test
    fun signsInASeededUser() {
        val app = RuntimeEnvironment.getApplication()
        val authManager = AuthManager(false, app)
        val wrong = signIn(app, authManager, "wrong") as UiState.Error
        assertEquals(app.getString(R.string.invalid_login_message), wrong.consumableMessage.message)

        val result = signIn(app, authManager, "alice-pass") as UiState.Success
        assertEquals(AuthType.SIGN_IN, result.value.authType)
        val stored = runBlocking { authManager.getToken(false) }!!
        assertEquals("u-alice", stored.payload.subject)
        assertFalse(stored.payload.hasResourceRole("abonne"))
    }
}
