package com.garrino.api.digiAuth

/**
 * Passes every status update straight to viewModel.eventMutable.
 */
public class StatusUpdateLambda(
    private val viewModel: DigiAuthViewModel,
): (DigiAuthViewModel.UiState<Any>) -> Unit{
    override fun invoke(p1: DigiAuthViewModel.UiState<Any>) {
        viewModel.eventMutable.i(p1)
    }
}
