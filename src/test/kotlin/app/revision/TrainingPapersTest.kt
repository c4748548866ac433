package app.revision

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.AuthManager
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.garrino.education.community.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import solbenix.SolbeNixListAdapter
import stubs.BackendStandIn
import testing.waitForValueMoving

/**
 * In the revision tab, a subject with past papers ends with the training papers row; tapped, it
 * lists the subject's papers from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TrainingPapersTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    private fun View.texts(): List<String> =
        if (this is TextView) listOf(text.toString())
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }.orEmpty()

    @Test
    fun theTrainingPapersOfASubjectAreListed() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        app.userConfigRepository.saveSelection("600eab3e8bc486d4220437ab", "cls-3e")
        val intent = HomeActivity.createIntent(app, R.id.action_activity)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).create().start().postCreate(null).resume().visible().get()

        val revision = waitForValueMoving { home.supportFragmentManager.fragments.filterIsInstance<RevisionFragment>().firstOrNull() }
        val papersRow = waitForValueMoving<View> {
            revision.binding?.recyclerView?.let { list ->
                // The row ends the list: the pupil scrolls down to it.
                list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
                (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { list.getChildViewHolder(it).itemViewType == 1 }
            }
        }
        papersRow.findViewById<View>(R.id.rootView)!!.performClick()

        val papers = waitForValueMoving {
            home.findViewById<View>(R.id.fragment_container)?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.takeIf { it.childCount > 1 }
        }
        assertEquals(true, papers.texts().contains("Brevet 2023 : mathématiques"))
        // Every paper of the subject is listed; the premium one is locked for this pupil.
        val listed = (papers.adapter as SolbeNixListAdapter).currentList.filterIsInstance<SolbeNixListAdapter.Item.Paper>()
        assertEquals(listOf("Brevet 2023 : mathématiques" to false, "Brevet 2022 : mathématiques" to true),
            listed.map { it.paper.title to it.displayAsLockedForPremium })
    }
}
