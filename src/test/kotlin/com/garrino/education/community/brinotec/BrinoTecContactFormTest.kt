package com.garrino.education.community.brinotec

import app.offer.BrinoTecType
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStandIn

/**
 * A required field of the pro offer's contact form left empty is flagged, and loses its flag as it
 * is typed in (the form is sent in ProContactWalkTest).
 */
@RunWith(RobolectricTestRunner::class)
class BrinoTecContactFormTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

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
