/*
 * A callable that writes the given UI state straight into the filter view model's mutable
 * LiveData, which LiveData allows only on the main thread.
 */
package com.garrino.education.community.community.feed.filter

import base.request.UiState

class FilterStateSetter( private val viewModel: FilterFeedViewModel ) : Function1<UiState<List<FilterListAdapter.Item>>, Unit> {
    override fun invoke(state: UiState<List<FilterListAdapter.Item>>) {
        viewModel.mutableState.value = state
    }
}
