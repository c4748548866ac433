package com.garrino.education.community.brinotec

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.offer.BrinoTecType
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

/** The pro offer page opens the pass's or the media's contact form, and says so when a form was sent. */
@RunWith(RobolectricTestRunner::class)
class BrinoTecActivityTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun opensTheContactFormsAndConfirmsTheSending() {
        val intent = BrinoTecActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(BrinoTecActivity::class.java, intent).setup().get()
        activity.viewBinding.actionButton.performClick()
        val media = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BrinoTecType.MediaPub, media.getSerializableExtra(BrinoTecContactFormActivity.FORM_TYPE))

        activity.viewBinding.secondButton.performClick()
        val pass = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BrinoTecContactFormActivity::class.java.name, pass.component!!.className)
        assertEquals(BrinoTecType.ObneZa, pass.getSerializableExtra(BrinoTecContactFormActivity.FORM_TYPE))
        shadowOf(activity).receiveResult(pass, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        val snackbar = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.contact_form_activity_contact_success_message), snackbar?.text.toString())
    }
}
