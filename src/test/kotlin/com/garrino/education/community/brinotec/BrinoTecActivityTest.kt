package com.garrino.education.community.brinotec

import android.content.Intent
import app.offer.BrinoTecType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn
import testing.Walk

/**
 * The pro offer page's other contacts, tapped by their words: the media's contact form and the
 * partnership e-mail (the pass's form is sent in ProContactWalkTest).
 */
@RunWith(RobolectricTestRunner::class)
class BrinoTecActivityTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun opensTheMediaFormAndThePartnershipMail() {
        val intent = BrinoTecActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication())
        // The pro offer page is opened on its own, from its intent factory, rather than reached
        // through the app's screens.
        val activity = Robolectric.buildActivity(BrinoTecActivity::class.java, intent).setup().get()
        // With follow = false the walk stays on this activity, and the intents it starts are read
        // below from its Robolectric shadow instead of being launched.
        val walk = Walk(activity, follow = false)
        walk.tap("Publicité et médias")
        // The media contact is started for a result, so it is taken from the for-result queue,
        // with the media form type as a serializable extra.
        val media = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BrinoTecContactFormActivity::class.java.name, media.component!!.className)
        assertEquals(BrinoTecType.MediaPub, media.getSerializableExtra(BrinoTecContactFormActivity.FORM_TYPE))

        walk.tap("Devenir partenaire")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated on newer SDKs; the chooser
        // carries the actual mail intent under EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:partenariat@company.example", mail.action to mail.dataString)
    }
}
