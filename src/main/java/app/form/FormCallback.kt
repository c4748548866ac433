package app.form

import app.onboarding.profile.ProfileCompletionViewModel
import base.request.UiState

/**
 * Forwards the states of a profile request to the view model: kind 1 (the load) to uiState, any
 * other kind (the save) to requestState.
 */
class FormCallback(private val kind: Int, private val viewModel: ProfileCompletionViewModel) : (UiState<Any>) -> Unit {
    override fun invoke(state: UiState<Any>) {
        when (kind) {
            1 -> viewModel.uiState.postValue(state)
            else -> viewModel.requestState.postValue(state)
        }
    }
}
