/*
 * Saves the chosen subject as last selected, then returns its item flow: a chapter-list flow when
 * the subject has subcategories, otherwise a single-chapter content flow.
 */
package app.revision

import app.course.CategoryShort
import app.util2.logException
import kotlinx.coroutines.flow.Flow

class SelectSubjectFlowCoroutine(
    private val viewModel: RevisionViewModel,
    private val subjectSelection: CategoryShort,
) : suspend () -> Flow<List<RevisionViewModel.Item>> {
    override suspend operator fun invoke(): Flow<List<RevisionViewModel.Item>> {
        val selectionId = subjectSelection.id

        // A failure to save is only logged, so the flow is still returned.
        try {
            viewModel.userConfigUseCase.userConfigRepository.setLastSelectedSubject(selectionId)
        } catch (e: Exception) {
            logException("H", "Error setting subject $selectionId as selected", e, false)
        }

        return if (subjectSelection.hasSubCategories)
            ListMapFlow(viewModel.lessonRepository.chaptersFlow(selectionId), viewModel)
        else
            ChapterMapFlow(viewModel.chapterRepository.chapterFlow(selectionId), viewModel)
    }
}
