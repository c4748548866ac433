/*
 * The test fetches pass data from the app's repository and hands it to ObneZaFragment inside a
 * plain host activity. It clicks the first card and takes the intent that Robolectric records
 * instead of launching it. It then starts the section activity from that same intent, so whatever
 * the card put in its extras reaches the section page. Finally it reads the rows that the page's
 * RecyclerView lays out.
 */
package com.garrino.education.community.digipasssection

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRowBinding
import app.obneza.ui.ObneZaFragment
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn

/** On the pass page a section opens, and its page lists the section's products from the stand-in's file. */
@RunWith(RobolectricTestRunner::class)
class ObneZaSectionTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun aSectionShowsItsProducts() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        val pass = ObneZaFragment().apply {
            // The pass info must be in the arguments under DIGI_PASS_INFO before the fragment is
            // added, and runBlocking waits for it so it is.
            arguments = Bundle().apply { putSerializable("DIGI_PASS_INFO", runBlocking { app.obneZaRepository.getPassInfo() }) }
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its binding exists for the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, pass).commitNow()
        assertEquals("Code de la route", pass.binding!!.firstLabel.text.toString())
        pass.binding!!.firstCardView.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ObneZaSectionActivity::class.java.name, intent.component!!.className)

        val section = Robolectric.buildActivity(ObneZaSectionActivity::class.java, intent).setup().get()
        // Draining the main looper runs the section page's posted loading, so the list is filled
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = section.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The two children are a header TextView carrying the section name, then a single product
        // row.
        assertEquals(2, list.childCount)
        assertEquals("Code de la route", (list.getChildAt(0) as TextView).text.toString())
        val row = ItemRowBinding.bind(list.getChildAt(1))
        assertEquals("Réviser le code", row.titleText.text.toString())
        // The row's container holds one TextView for each platform the product lists.
        assertEquals(listOf("Android", "Web"), (0 until row.container.childCount).map { (row.container.getChildAt(it) as TextView).text.toString() })
    }
}
