package com.garrino.education.community

import base.request.UiState

internal class StateForwardLambda(
    private val viewModel: LoadingViewModel,
) : (UiState) -> Unit {
    /**
     * Passes each state unchanged into the view model's mutable state.
     */
    override fun invoke(state: UiState) {
        with(viewModel) { mutableState.value = state }
    }
}
