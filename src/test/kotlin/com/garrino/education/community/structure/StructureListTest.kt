package com.garrino.education.community.structure

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthManager
import com.garrino.education.community.R
import com.squareup.picasso.Picasso
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StudentSeed

/**
 * The school list shows the schools the stand-in suggests for a signed-in student's orientation
 * intent (alice, given the "student" status, whose sectors keep the intent), the target first.
 */
@RunWith(RobolectricTestRunner::class)
class StructureListTest {
    init { StudentSeed.start() }

    @After fun stop() = StudentSeed.stop()

    @Test
    fun listsTheSuggestedSchools() {
        // Robolectric starts none of the manifest's content providers; Picasso's gives it a context.
        // Picasso keeps one instance per JVM: an earlier test of the run may have set it already.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication()).build()) }
        runBlocking { AuthManager(false, RuntimeEnvironment.getApplication()).signIn(null, "alice@example.com", "alice-pass") }
        val activity = Robolectric.buildActivity(StructureListActivity::class.java).setup().get()
        val list: RecyclerView = activity.findViewById(R.id.recyclerView)!!
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 1) {
                val rows = (list.adapter as StructureListAdapter).currentList.drop(1)
                val names = rows.map { (it as StructureListAdapter.Item.Structure).structure.name }
                assertEquals(listOf("Université de Lyon", "Institut de formation en soins infirmiers"), names)
                return
            }
            Thread.sleep(25)
        }
        error("no list")
    }
}
