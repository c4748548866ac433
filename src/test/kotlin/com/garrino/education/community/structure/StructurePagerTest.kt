package com.garrino.education.community.structure

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthManager
import com.garrino.education.community.R
import com.squareup.picasso.Picasso
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StudentSeed
import testing.Walk

/**
 * A school of the suggested list opens its detail page, which shows the school's name and
 * description from the stand-in, and whose button adds the school to the selection.
 */
@RunWith(RobolectricTestRunner::class)
class StructurePagerTest {
    init { StudentSeed.start() }

    @After fun stop() = StudentSeed.stop()

    private fun waitFor(done: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aSchoolOpensItsDetailPage() {
        // Picasso keeps one instance per JVM: an earlier test of the run may have set it already.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication()).build()) }
        runBlocking { AuthManager(false, RuntimeEnvironment.getApplication()).signIn(null, "alice@example.com", "alice-pass") }
        val list = Robolectric.buildActivity(StructureListActivity::class.java).setup().get()
        val rows: RecyclerView = list.findViewById(R.id.recyclerView)!!
        waitFor { rows.findViewHolderForAdapterPosition(2) != null }
        (rows.findViewHolderForAdapterPosition(2) as StructureListAdapter.StructureViewHolder).binding.openStructureDialog.performClick()

        val intent = shadowOf(list).nextStartedActivityForResult.intent
        val pager = Robolectric.buildActivity(StructurePagerActivity::class.java, intent).setup().get()
        var page: StructureFragment? = null
        waitFor {
            page = pager.supportFragmentManager.fragments.filterIsInstance<StructureFragment>().firstOrNull { it.isResumed }
            page?.view?.findViewById<TextView>(R.id.footerText)?.text?.isNotEmpty() == true
        }
        val view = page!!.requireView()
        assertEquals("s-2", page!!.structureId)
        assertEquals("Institut de formation en soins infirmiers", view.findViewById<TextView>(R.id.footerText)!!.text.toString())
        assertEquals("IFSI", view.findViewById<TextView>(R.id.subtitleText)!!.text.toString())

        // Its button, by its word, adds the school to the selection, and then offers to take it out.
        val walk = Walk(pager, follow = false)
        walk.tap("Ajouter à ma sélection")
        assertTrue("s-2" in page!!.structureSelectionViewModel.selectedIds)
        assertTrue("Retirer de ma sélection" in walk.texts())
    }
}
