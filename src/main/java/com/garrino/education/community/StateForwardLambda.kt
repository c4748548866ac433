/*
 * Passes each received UiState into the view model's mutableState, cast unchecked to a
 * LoadingState UiState.
 */
package com.garrino.education.community

import base.request.UiState

internal class StateForwardLambda(
    private val viewModel: LoadingViewModel,
) : (UiState<Any>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: UiState<Any>) {
        with(viewModel) { mutableState.value = state as UiState<LoadingViewModel.LoadingState> }
    }
}
