package app.revision

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solbenix.SolbeNixListAdapter
import start.AppStart
import testing.Walk
import testing.waitForValueMoving

/**
 * In the revision tab, a subject with past papers ends with the "Annales" row; the pupil scrolls
 * down to it and taps it: the subject's papers from the backend stand-in are listed, and a free one
 * opens in a PDF viewer.
 */
@RunWith(RobolectricTestRunner::class)
class TrainingPapersTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    @Test
    fun theTrainingPapersOfASubjectAreListed() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        AppStart.signIn("alice@example.com")
        app.userConfigRepository.saveSelection("600eab3e8bc486d4220437ab", "cls-3e")
        app.userConfigRepository.saveWeakSubjects(listOf("sub-maths-3e"))
        val walk = Walk(AppStart.launch())
        walk.tap("Non merci") // the first start asks for notifications
        walk.tap("Révisions")
        walk.shown("Le théorème de Pythagore")
        walk.swipeUpTo("Annales")
        walk.tap("Annales")
        val papers = waitForValueMoving {
            walk.top.findViewById<View>(R.id.fragment_container)?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.takeIf { it.childCount > 1 }
        }
        assertEquals(true, walk.texts().contains("Brevet 2023 : mathématiques"))
        // Every paper of the subject is listed; the premium one is locked for this pupil.
        val listed = (papers.adapter as SolbeNixListAdapter).currentList.filterIsInstance<SolbeNixListAdapter.Item.Paper>()
        assertEquals(listOf("Brevet 2023 : mathématiques" to false, "Brevet 2022 : mathématiques" to true),
            listed.map { it.paper.title to it.displayAsLockedForPremium })

        // A tap on the free paper downloads it and hands it to a PDF viewer through the app's FileProvider.
        walk.tap("Brevet 2023 : mathématiques")
        val chooser = waitForValueMoving { shadowOf(walk.top).nextStartedActivity }
        @Suppress("DEPRECATION") val viewer = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to "application/pdf", viewer.action to viewer.type)
        assertEquals("content://com.garrino.education.community.provider/cache/pp-brevet-2023.pdf", viewer.data.toString())
        assertEquals("Brevet 2023 : sujet et corrigé (document PDF)", File(walk.top.externalCacheDir, "pp-brevet-2023.pdf").readText())
    }
}
