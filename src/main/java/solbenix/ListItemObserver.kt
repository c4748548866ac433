/*
 * Forwards each UI state into the view model's paper list, cast as a SolbeNix-list state.
 */
package solbenix

import base.request.UiState
import content.SolbeNix

internal class ListItemObserver(private val viewModel: SolbeNixListViewModel) : (UiState<Any>) -> Unit {
    override fun invoke(state: UiState<Any>) {
        viewModel.mutablePaperList.value = state as UiState<List<SolbeNix>>
    }
}
