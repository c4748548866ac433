package app.feed.listeners

import com.garrino.education.community.community.feed.filter.FilterFeedActivity
import community.filter.SearchCommunityFilterOutput
import filtertype.CommunityFilterType
import result.Consumer
import util.CollectionUtils

class FilterResultObserver(
    private val filterFeedActivity: FilterFeedActivity,
) : Consumer<SearchCommunityFilterOutput?> {

    override fun onResult(result: SearchCommunityFilterOutput?) {
        // A null result changes no selection and skips publishItems.
        if (null == result) return

        with(filterFeedActivity.viewModel) {

            when (result.filterType) {
                CommunityFilterType.Level -> {
                    // Level, Subject, Sector and Orientation are cleared and refilled in place, so
                    // the new id set fully replaces the old one and an empty set clears it.
                    selectedLevels.clear()
                    selectedLevels.addAll(result.selectedFilterIdSet)
                }

                CommunityFilterType.Subject -> {
                    selectedSubjects.clear()
                    selectedSubjects.addAll(result.selectedFilterIdSet)
                }

                CommunityFilterType.Sector -> {
                    selectedSectors.clear()
                    selectedSectors.addAll(result.selectedFilterIdSet)
                }

                CommunityFilterType.Orientation -> {
                    selectedOrientations.clear()
                    selectedOrientations.addAll(result.selectedFilterIdSet)
                }

                CommunityFilterType.HasResponse -> {
                    // HasResponse and PostType get a fresh list built from the id set instead.
                    this.selectedHasResponse =
                        CollectionUtils.toList(result.selectedFilterIdSet)
                }

                CommunityFilterType.PostType -> {
                    this.selectedPostType = CollectionUtils.toList(result.selectedFilterIdSet)
                }
            }

            // Runs once for every filter type, after its selection is updated.
            publishItems()
        }
    }
}
