package com.garrino.education.community.about

import android.view.View
import android.widget.TextView
import com.garrino.education.community.R
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStandIn
import testing.waitFor

/**
 * The about screen shows the sections of the pass from the document the stand-in serves, and the
 * pass's yearly offer that the store (the Play Store's stand-in) sells.
 */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun showsThePassSectionsAndItsYearlyOffer() {
        // Picasso keeps one instance per JVM: an earlier test of the run may have set it already.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication()).build()) }
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val education: TextView = activity.findViewById(R.id.educationTitle)!!
        waitFor { education.text.isNotEmpty() }
        assertEquals("Éducation", education.text.toString())
        assertEquals("Trouver sa voie", activity.findViewById<TextView>(R.id.orientationDescription)!!.text.toString())
        val intro = activity.findViewById<TextView>(R.id.billingIntro)!!
        assertEquals(View.VISIBLE, intro.visibility)
        // The whole intro with its tags taken out, the text after the last one included.
        assertEquals("Ton abonnement est géré par Google Play. Tu peux le résilier à tout moment.", intro.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.productPrice)!!.text.startsWith("95,99 €"))
        assertEquals("7 jours", activity.findViewById<TextView>(R.id.periodLabel)!!.text.toString())
    }
}
