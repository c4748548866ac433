package com.garrino.api.digiAuth

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.auth.AuthType
import com.garrino.api.digiAuth.resetPassword.ResetPasswordSuccessActivity
import com.garrino.education.community.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn
import testing.waitFor

/**
 * From the sign-in password step, a user opens the forgot-password screen and sends the reset
 * request: it reaches the stand-in and the success screen follows.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    private fun Activity.tap(id: Int) = findViewById<TextView>(id)!!.performClick()

    @Test
    fun theResetRequestIsSent() {
        val intent = DigiAuthActivity.Launcher.createIntent(RuntimeEnvironment.getApplication(), AuthType.SIGN_IN, null)
        val activity = Robolectric.buildActivity(DigiAuthActivity::class.java, intent).setup().get()

        activity.findViewById<TextView>(R.id.emailEditText)!!.setText("alice@example.com")
        activity.tap(R.id.submitButton)
        waitFor { activity.findViewById<TextView>(R.id.secondaryButton) != null }
        activity.tap(R.id.secondaryButton)
        waitFor { activity.findViewById<TextView>(R.id.passwordEditText) == null }
        assertEquals("alice@example.com", activity.findViewById<TextView>(R.id.emailEditText)!!.text.toString())
        activity.tap(R.id.submitButton)

        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ResetPasswordSuccessActivity::class.java.name, next.component!!.className)
        assertEquals(listOf("alice@example.com"), BackendStandIn.table("passwordResets").map { it["email"] })
        Robolectric.buildActivity(ResetPasswordSuccessActivity::class.java, next).setup()
    }
}
