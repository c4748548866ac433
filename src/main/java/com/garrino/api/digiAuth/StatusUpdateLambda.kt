/*
 * Each status update is cast to UiState<Unit> and pushed into the view model's eventMutable
 * through setValue.
 */
package com.garrino.api.digiAuth

public class StatusUpdateLambda(
    private val viewModel: DigiAuthViewModel,
): (DigiAuthViewModel.UiState<Any>) -> Unit{
    override fun invoke(p1: DigiAuthViewModel.UiState<Any>) {
        @Suppress("UNCHECKED_CAST")
        viewModel.eventMutable.setValue(p1 as DigiAuthViewModel.UiState<Unit>)
    }
}
