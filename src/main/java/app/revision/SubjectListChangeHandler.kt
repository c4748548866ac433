package app.revision

import base.request.ExamListHolder
import base.request.UiState

// Handler for changes made to the UI state
class SubjectListChangeHandler(private val viewModel: RevisionViewModel): (UiState<Any>) -> Unit {
    override fun invoke(newState: UiState<Any>) {
        when (newState) {
            is ExamListHolder -> {
                // An exam list with the same items as the current one is dropped, so an unchanged
                // list is not republished.
                if ((viewModel.subjectListState.value as? ExamListHolder)?.items != newState.items) {
                    viewModel.subjectListState.value = newState
                }
            }
            else -> {
                // Any other state always replaces the current value.
                viewModel.subjectListState.value = newState
            }
        }
    }
}
