/*
 * Copies each new UI state into the subject list state, skipping success states whose items equal
 * those already held.
 */
package app.revision

import base.request.SuccessState
import base.request.UiState

// Handler for changes made to the UI state
class SubjectListChangeHandler(private val viewModel: RevisionViewModel): (UiState<Any>) -> Unit {
    override fun invoke(newState: UiState<Any>) {
        when (newState) {
            is SuccessState -> {
                // A non-success current value casts to null, so any success state replaces it.
                if ((viewModel.subjectListState.value as? SuccessState)?.items != newState.items) {
                    viewModel.subjectListState.value = newState
                }
            }
            else -> {
                viewModel.subjectListState.value = newState
            }
        }
    }
}
