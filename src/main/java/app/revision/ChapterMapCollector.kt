/*
 * Turns each chapter content into revision items by updating view model state, then building
 * items.
 */
package app.revision

import app.course.ChapterContent
import kotlinx.coroutines.flow.FlowCollector

class ChapterMapCollector(
    private val collector: FlowCollector<List<RevisionViewModel.Item>>,
    private val viewModel: RevisionViewModel
) : FlowCollector<ChapterContent> {
    override suspend fun emit(value: ChapterContent) {
        viewModel.viewState = ViewState.ChapterDetail(value)

        viewModel.viewMode = when {
            // Only quizzes without lessons picks QUIZ; an empty chapter, with neither, falls back
            // to LESSON.
            value.quizList.isNotEmpty() && value.lessonList.isEmpty() -> RevisionViewModel.ViewMode.QUIZ
            else -> RevisionViewModel.ViewMode.LESSON
        }

        collector.emit(viewModel.buildItems())
    }
}
