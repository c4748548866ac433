/*
 * Coroutine body that sets the selecting flag to whether the chosen subject has training papers,
 * then rebuilds items only if the state holder holds a success state.
 */
package app.revision

import app.course.CategoryShort
import base.request.SuccessState
import kotlinx.coroutines.CoroutineScope

class SelectSubjectCoroutine(
    private val viewModel: RevisionViewModel,
    private val subjectSelection: CategoryShort,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selectionId = subjectSelection.id

        viewModel.isSelecting = viewModel.subjectRepository.checkIfSubjectHasTrainingPapers(selectionId)

        when (viewModel.stateHolder.value) {
            is SuccessState -> viewModel.buildItems()
            else -> {}
        }
    }
}
