package app.revision

import android.os.Looper
import base.request.ExamListHolder
import base.request.UiState
import com.garrino.education.community.EducationApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.BackendStandIn

/**
 * The revision tab's view model lists the subjects of the user's class, then a subject's quizzes,
 * from the backend stand-in through the app's catalogue repository.
 */
@RunWith(RobolectricTestRunner::class)
class RevisionViewModelTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    private fun <T> await(read: () -> UiState<T>?): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            (read() as? ExamListHolder<T>)?.let { return it.value }
            Thread.sleep(50)
        }
        throw AssertionError("no result: ${read()}")
    }

    @Test
    fun listsTheClassSubjectsAndAChaptersQuizzes() {
        val app = RuntimeEnvironment.getApplication() as EducationApplication
        app.userConfigRepository.saveSelection("600eab3e8bc486d4220437ab", "cls-3e")
        val viewModel = RevisionViewModel.Factory(app).create(RevisionViewModel::class.java)

        viewModel.load()
        val subjects = await { viewModel.uiState.value }
        assertEquals(listOf("Mathématiques", "Français"), subjects.map { it.title })

        viewModel.filterType = RevisionViewModel.FilterType.QUIZ
        viewModel.selectSubject(subjects.first())
        val rows = await { viewModel.filter.value }
        assertEquals(listOf("Quiz : les fractions", "Quiz : Pythagore"), rows.filterIsInstance<RevisionViewModel.RevisionItem.Quiz>().map { it.quizTitle })
    }
}
