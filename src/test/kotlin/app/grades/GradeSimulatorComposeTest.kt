package app.grades

import android.content.Intent
import app.revision.RevisionFragment
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.home.HomeActivity
import com.garrino.education.community.norrovan.NorroVanActivity
import app.course.CategoryShort
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn
import testing.ComposeTree
import testing.waitFor

/**
 * The grade simulator of a terminale pupil loads the stand-in's simulator and computes the
 * weighted grade of the marks typed in its grade fields; the weakest subject, tapped, opens its
 * resources in the revision tab.
 */
@RunWith(RobolectricTestRunner::class)
class GradeSimulatorComposeTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun theWeakestSubjectOfTheEnteredMarksOpensItsResources() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        app.userConfigRepository.saveSelection("600eaacf8bc486d422039a2f", "600eaae88bc486d42203c028")
        val intent = Intent(app, NorroVanActivity::class.java).putExtra("SIMULATOR_ID", "terminale")
        val activity = Robolectric.buildActivity(NorroVanActivity::class.java, intent).setup().get()
        val screen = activity.window.decorView
        waitFor { "Bilan de terminale" in ComposeTree.texts(screen) }
        // The terminale's cards (the second "Épreuves" card; the first is the première's, empty
        // here) open on a tap and take the marks typed in their grade fields.
        ComposeTree.click(screen, "Bilan de terminale")
        ComposeTree.click(screen, "Épreuves", occurrence = 1)
        waitFor { "Mathématiques" in ComposeTree.texts(screen) }
        // A decimal point typed stays in the field while the rest of the grade is typed.
        ComposeTree.type(screen, "Enseignement scientifique", "12.")
        waitFor { ComposeTree.nodes(screen).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "12." } }
        // Enseignement scientifique (coef 3): 12, Philosophie (8): 15, Mathématiques (16): 10
        ComposeTree.type(screen, "Enseignement scientifique", "12")
        ComposeTree.type(screen, "Philosophie", "15")
        ComposeTree.type(screen, "Mathématiques", "10")
        // (12*3 + 15*8 + 10*16) / 27 = 11.70
        waitFor { "11.7/20" in ComposeTree.texts(screen) }
        assertTrue("Admis" in ComposeTree.texts(screen))
        // An average of exactly 10 passes too.
        ComposeTree.type(screen, "Enseignement scientifique", "10")
        ComposeTree.type(screen, "Philosophie", "10")
        waitFor { "10/20" in ComposeTree.texts(screen) }
        assertTrue("Admis" in ComposeTree.texts(screen))
        ComposeTree.type(screen, "Enseignement scientifique", "12")
        ComposeTree.type(screen, "Philosophie", "15")
        waitFor { "11.7/20" in ComposeTree.texts(screen) }

        // The weakest subject, listed under the grade card (after its row), opens its resources.
        ComposeTree.click(screen, "Mathématiques", occurrence = 1)
        val resources = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, resources.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, resources).setup().get()
        val subject = { home.supportFragmentManager.fragments.filterIsInstance<RevisionFragment>().firstOrNull()
            ?.binding?.spinner?.selectedItem as? CategoryShort }
        waitFor { subject()?.id == "sub-maths-term" }
    }
}
