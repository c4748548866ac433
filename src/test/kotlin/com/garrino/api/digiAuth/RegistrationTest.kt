package com.garrino.api.digiAuth

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.auth.AuthType
import com.garrino.api.auth.model.KeycloakToken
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
 * A new user types an e-mail, then a password meeting every rule, on DigiAuthActivity's
 * registration screen: the account reaches the stand-in and the activity returns its token.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    /**
     * The !! makes the test fail at once if the field is not in the current step's layout.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id)!!.setText(text)

    private fun Activity.tap(id: Int) = findViewById<TextView>(id)!!.performClick()

    @Test
    fun aNewUserRegisters() {
        val intent = DigiAuthActivity.Launcher.createIntent(RuntimeEnvironment.getApplication(), AuthType.REGISTER, null)
        val activity = Robolectric.buildActivity(DigiAuthActivity::class.java, intent).setup().get()

        activity.type(R.id.emailEditText, "Chloe@Example.com")
        activity.tap(R.id.submitButton)
        // The password field exists only after the e-mail step has been submitted.
        waitFor { activity.findViewById<TextView>(R.id.passwordEditText) != null }
        activity.type(R.id.passwordEditText, "Chloe-pass1")
        activity.tap(R.id.submitButton)
        waitFor { activity.isFinishing }

        // single fails if no user, or more than one user, has that address.
        val user = BackendStandIn.table("users").single { it["email"] == "chloe@example.com" }
        assertEquals("Chloe-pass1", user["password"])
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(AuthType.REGISTER, result.resultIntent.getSerializableExtra("RESULT_AUTH_TYPE"))
        assertEquals(user["id"], (result.resultIntent.getSerializableExtra("RESULT_TOKEN") as KeycloakToken).payload.subject)
    }
}
