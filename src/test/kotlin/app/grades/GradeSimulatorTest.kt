package app.grades

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import base.request.ExamListHolder
import com.garrino.education.community.EducationApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn

/** The grade simulator loads the stand-in's terminale simulator and computes the weighted grade. */
@RunWith(RobolectricTestRunner::class)
class GradeSimulatorTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    @Test
    fun theSimulatorComputesTheGradeOfTheEnteredMarks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { NorroVanScreen(activity.application as EducationApplication, "terminale", {}, {}) }
        val viewModel = ViewModelProvider(activity)[NorroVanViewModel.KEY, NorroVanViewModel::class.java]
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value !is ExamListHolder && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val terminale = (viewModel.uiState.value as ExamListHolder).value.terminale
        // Enseignement scientifique (coef 3): 12, Philosophie (8): 15, Mathématiques (16): 10
        val marks = mapOf("Enseignement scientifique" to 12f, "Philosophie" to 15f, "Mathématiques" to 10f)
        (terminale.continuousAssessment + terminale.tests).forEach {
            viewModel.setGrade(it.id, GradeModel(marks.getValue(it.label), it.coefficient))
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!
        val compose = (root.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::collect)
        }
        collect(compose.semanticsOwner.unmergedRootSemanticsNode)
        // (12*3 + 15*8 + 10*16) / 27 = 11.70
        assertTrue(texts.toString(), "11.7/20" in texts && "Admis" in texts)
    }
}
