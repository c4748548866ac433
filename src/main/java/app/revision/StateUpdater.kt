package app.revision

import base.request.UiState

// Service that will update the UI state according to the specified holder
class StateUpdater(private val viewModel: RevisionViewModel): (UiState<Any>) -> Unit {
    /**
     * Every state is written unfiltered, with no duplicate check.
     */
    override fun invoke(state: UiState<Any>) {
        viewModel.stateHolder.value = state
    }
}
