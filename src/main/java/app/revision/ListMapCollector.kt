/*
 * Stores each chapter list and a derived mode on the view model, then emits the built items.
 */
package app.revision

import app.course.Chapter
import kotlinx.coroutines.flow.FlowCollector

class ListMapCollector(
    private val collector: FlowCollector<List<RevisionViewModel.Item>>,
    private val viewModel: RevisionViewModel
) : FlowCollector<List<Chapter>> {
    override suspend fun emit(value: List<Chapter>) {
        viewModel.viewState = ViewState.ChapterList(value)

        viewModel.viewMode = when {
            // No quizzes anywhere, including an empty list, gives LESSON; otherwise any lessons
            // give ALL, else QUIZ.
            value.none { it.quizCount > 0 } -> RevisionViewModel.ViewMode.LESSON
            value.any { it.lessonCount > 0 } -> RevisionViewModel.ViewMode.ALL
            else -> RevisionViewModel.ViewMode.QUIZ
        }

        collector.emit(viewModel.buildItems())
    }
}
