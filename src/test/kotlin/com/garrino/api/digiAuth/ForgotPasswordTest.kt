package com.garrino.api.digiAuth

import com.garrino.api.digiAuth.resetPassword.ResetPasswordSuccessActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import stubs.BackendStandIn
import testing.Walk
import testing.waitFor

/**
 * From the intro, a user goes to the sign-in's password step, opens the forgot-password screen and
 * sends the reset request: it reaches the stand-in and the success screen follows.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun theResetRequestIsSent() {
        val walk = Walk(AppStart.launch())
        walk.tap("Se connecter")
        walk.type("Adresse e-mail", "alice@example.com")
        walk.tap("Continuer")
        walk.tap("Mot de passe oublié ?")
        // The e-mail typed at the first step fills the field.
        assertEquals("alice@example.com", walk.texts().single { it.contains('@') })
        walk.tap("Envoyer")

        waitFor { walk.settle(100); walk.top is ResetPasswordSuccessActivity }
        assertTrue(walk.texts().any { it.startsWith("Un e-mail t'a été envoyé") })
        assertEquals(listOf("alice@example.com"), BackendStandIn.table("passwordResets").map { it["email"] })
    }
}
