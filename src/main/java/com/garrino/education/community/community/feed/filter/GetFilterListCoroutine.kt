/*
 * Reloads the filter tags from the repository, resets the view model's selections without
 * publishing, and reselects each tag whose id is in selectedIds. It then builds the filter rows
 * and returns them, leaving publishing to the caller.
 */
package com.garrino.education.community.community.feed.filter

import community.model.FilterType

class GetFilterListCoroutine( private val viewModel: FilterFeedViewModel, private val selectedIds: ArrayList<String> ) {
    suspend operator fun invoke(): ArrayList<FilterListAdapter.Item> {
        viewModel.filters =  viewModel.getFilterList.repository.loadFeed()

        viewModel.clearFilters(emit = false)
        // Ids in selectedIds that match no loaded tag are dropped.
        viewModel.filters.forEach { f ->
            if (selectedIds.contains(f.id))
                when (f.category) {
                    FilterType.LEVEL -> viewModel.selectedLevels.add(f.id)
                    FilterType.SUBJECT -> viewModel.selectedSubjects.add(f.id)
                    FilterType.SECTOR -> viewModel.selectedSectors.add(f.id)
                    FilterType.ORIENTATION -> viewModel.selectedOrientations.add(f.id)
                    // In the single-choice categories, a later matching tag overwrites an earlier
                    // one, so only the last selected has-response or post type in filter order is
                    // kept.
                    FilterType.HAS_RESPONSE -> viewModel.selectedHasResponse = f.id
                    FilterType.POST_TYPE -> viewModel.selectedPostType = f.id
                }
        }

        return FilterFeedViewModel.buildItems(viewModel, viewModel.filters)
    }
}
