package solbenix

import base.request.UiState

/**
 * Used as a plain function from UiState to Unit wherever a state callback is expected.
 */
class ListItemObserver(private val viewModel: SolbeNixListViewModel) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        // Every state is forwarded unchanged, with no filtering or deduplication.
        viewModel.mutablePaperList.i(state)
    }
}
