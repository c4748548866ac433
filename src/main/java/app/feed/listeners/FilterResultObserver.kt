/*
 * Receives a filter-search result and copies its selected ids into the matching selection state of
 * the activity's view model, then has the view model republish its items. The level, subject,
 * sector and orientation types replace a whole collection of ids, while the response and post-type
 * choices keep a single id. The listener only writes to the view model and never reads its current
 * selections.
 */
package app.feed.listeners

import com.garrino.education.community.community.feed.filter.FilterFeedActivity
import community.filter.SearchCommunityFilterOutput
import community.model.FilterType as CommunityFilterType
import androidx.activity.result.ActivityResultCallback as Consumer

class FilterResultObserver(
    private val filterFeedActivity: FilterFeedActivity,
) : Consumer<SearchCommunityFilterOutput?> {

    override fun onActivityResult(result: SearchCommunityFilterOutput?) {
        // A null result returns early, so the selections stay as they were and publishItems is not
        // called.
        if (null == result) return

        with(filterFeedActivity.viewModel) {

            when (result.filterType) {
                CommunityFilterType.LEVEL -> {
                    // Clearing before adding makes the result replace the old selection rather
                    // than merge with it, so an empty id set clears that filter type.
                    selectedLevels.clear()
                    selectedLevels.addAll(result.selectedFilterIdSet)
                }

                CommunityFilterType.SUBJECT -> {
                    selectedSubjects.clear()
                    selectedSubjects.addAll(result.selectedFilterIdSet)
                }

                CommunityFilterType.SECTOR -> {
                    selectedSectors.clear()
                    selectedSectors.addAll(result.selectedFilterIdSet)
                }

                CommunityFilterType.ORIENTATION -> {
                    selectedOrientations.clear()
                    selectedOrientations.addAll(result.selectedFilterIdSet)
                }

                CommunityFilterType.HAS_RESPONSE -> {
                    // Only the first id is kept and an empty set gives null; with several ids,
                    // which one comes first depends on the set's iteration order.
                    this.selectedHasResponse =
                        result.selectedFilterIdSet.firstOrNull()
                }

                CommunityFilterType.POST_TYPE -> {
                    this.selectedPostType = result.selectedFilterIdSet.firstOrNull()
                }
            }

            // Runs once after whichever branch matched, so the items are rebuilt from the updated
            // selections.
            publishItems()
        }
    }
}
