package com.garrino.education.community.brinotec

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.offer.BrinoTecType
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn
import testing.waitFor

/**
 * A pupil fills the pass's contact form, picks a service in the service list and sends it: the form
 * reaches the stand-in. A required field left empty is flagged, and loses its flag as it is typed in.
 */
@RunWith(RobolectricTestRunner::class)
class BrinoTecContactFormTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun theFilledFormIsSent() {
        val intent = BrinoTecContactFormActivity.buildIntent(RuntimeEnvironment.getApplication(), BrinoTecType.DIGI_PASS)
        val activity = Robolectric.buildActivity(BrinoTecContactFormActivity::class.java, intent).setup().get()
        val form = activity.getBinding()
        form.titleText.performClick()
        val list = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BrinoTecServiceListActivity::class.java.name, list.intent.component!!.className)
        shadowOf(activity).receiveResult(list.intent, Activity.RESULT_OK,
            Intent().putExtra("RESULT_SERVICE_LIST", arrayListOf("Orientation")))

        form.firstNameEditText.setText("Alice")
        form.lastNameEditText.setText("Martin")
        form.emailEditText.setText("alice@example.com")
        form.phoneEditText.setText("0601020304")
        form.fourthInput.setText("Lycée Victor Hugo")
        form.submitButton.performClick()

        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val sent = Gson().fromJson(BackendStandIn.table("contacts").single()["form"] as String, Map::class.java)
        assertEquals(mapOf("type" to "obneza", "prenom" to "Alice", "nom" to "Martin", "email" to "alice@example.com",
            "phone" to "0601020304", "services" to listOf("Orientation"), "message" to "Lycée Victor Hugo"), sent)
    }

    @Test
    fun aFlaggedFieldLosesItsErrorAsItIsTypedIn() {
        val intent = BrinoTecContactFormActivity.buildIntent(RuntimeEnvironment.getApplication(), BrinoTecType.DIGI_PASS)
        val activity = Robolectric.buildActivity(BrinoTecContactFormActivity::class.java, intent).setup().get()
        val form = activity.getBinding()
        val fields = listOf(form.firstNameEditText to form.firstNameInputLayout, form.lastNameEditText to form.lastNameInputLayout,
            form.emailEditText to form.emailInputLayout, form.phoneEditText to form.phoneInputLayout)
        form.submitButton.performClick()
        assertTrue(fields.all { (_, layout) -> layout.error != null })

        fields.forEachIndexed { typed, (field, layout) ->
            field.setText("x")
            assertNull(layout.error)
            // The fields not typed in yet keep their flag.
            assertTrue(fields.drop(typed + 1).all { (_, other) -> other.error != null })
        }
    }
}
