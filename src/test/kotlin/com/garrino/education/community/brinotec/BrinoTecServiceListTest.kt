package com.garrino.education.community.brinotec

import android.os.Looper
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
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

/** The pro offer's service list shows the stand-in's services, the ones chosen before checked. */
@RunWith(RobolectricTestRunner::class)
class BrinoTecServiceListTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun listsTheServicesWithThePreselectionChecked() {
        val intent = BrinoTecServiceListActivity.buildIntent(RuntimeEnvironment.getApplication(), arrayListOf("Orientation"))
        val activity = Robolectric.buildActivity(BrinoTecServiceListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Each round idles the main looper so posted results are delivered, then sleeps 25 ms.
        // That gives about ten seconds over 400 rounds before the error below fails the test.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.childCount >= 2) {
                // Each row is expected to be a CheckBox; any other view fails the cast and the
                // test.
                val rows = (0 until list.childCount).map { list.getChildAt(it) as CheckBox }
                assertEquals(listOf("Orientation" to true, "Soutien scolaire" to false), rows.map { it.text.toString() to it.isChecked })
                return
            }
            Thread.sleep(25)
        }
        error("no services")
    }
}
