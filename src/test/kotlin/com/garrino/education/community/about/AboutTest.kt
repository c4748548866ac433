package com.garrino.education.community.about

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garrino.education.community.R
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn

/**
 * The about screen shows the sections of the pass from the document the stand-in serves; with no
 * store offer (no Play Store on the host) the billing part stays hidden.
 */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun showsThePassSections() {
        // Picasso keeps one instance per JVM: an earlier test of the run may have set it already.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication()).build()) }
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val education: TextView = activity.findViewById(R.id.educationTitle)!!
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (education.text.isNotEmpty()) {
                assertEquals("Éducation", education.text.toString())
                assertEquals("Trouver sa voie", activity.findViewById<TextView>(R.id.orientationDescription)!!.text.toString())
                assertEquals(View.GONE, activity.findViewById<View>(R.id.billingIntro)!!.visibility)
                return
            }
            Thread.sleep(25)
        }
        error("no sections: ${activity.viewModel.aboutData.value}")
    }
}
