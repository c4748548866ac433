package app.revision

import android.os.Looper
import base.request.SuccessState
import base.request.LoadingState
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
 * from the backend stand-in through the app's catalogue repository; what it shows is built from
 * what it knows when it shows it.
 */
@RunWith(RobolectricTestRunner::class)
class RevisionViewModelTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    private fun <T> await(read: () -> UiState<T>?): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            (read() as? SuccessState<T>)?.let { return it.value }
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

    @Test
    fun aContentBuiltBeforeThePastPapersAnswerShowsTheirRow() {
        val viewModel = RevisionViewModel.Factory(RuntimeEnvironment.getApplication() as EducationApplication).create(RevisionViewModel::class.java)
        viewModel.selectedSubject = "sub-maths-3e" to "Mathématiques"
        val show = StateUpdater(viewModel)
        show(LoadingState())
        // The chapters are built on the IO thread; the answer that the subject has papers comes
        // on the main one while the tab still loads; then the chapters built reach the main thread.
        viewModel.viewState = ViewState.ChapterList(emptyList())
        val built = viewModel.buildItems()
        viewModel.isSelecting = true
        show(SuccessState(built))
        val rows = await { viewModel.filter.value }
        assertEquals(listOf(RevisionViewModel.RevisionItem.TrainingPapers("sub-maths-3e")), rows.filterIsInstance<RevisionViewModel.RevisionItem.TrainingPapers>())
    }
}
