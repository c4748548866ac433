/*
 * Applies the result of a community filter screen to a PostCreationTagsFragment. The chosen ids
 * replace the matching tag list in its view model, and the matching card is redrawn. When that
 * type was the selected one, the selection may move on to the next tag type. The hosting
 * PostCreationActivity then refreshes its submit visibility. The same object can instead act as a
 * one-argument function through apply.
 */
package app.community.tags

import androidx.activity.result.ActivityResultCallback
import com.garrino.education.community.community.creation.PostCreationActivity
import community.filter.SearchCommunityFilterOutput
import community.model.FilterType

/**
 * holder is cast only at use: to PostCreationTagsFragment in onActivityResult and to (Any?) ->
 * List<*> in apply, so a holder of the wrong kind throws ClassCastException at that call.
 */
class FilterResultListener(private val holder: Any) : ActivityResultCallback<SearchCommunityFilterOutput?>, Kd.c_2<Any?, List<*>> {
    override
    fun onActivityResult(out: SearchCommunityFilterOutput?) {
        // A null result leaves the fragment and its view model untouched.
        if (out != null) {
            val fragment = (holder as PostCreationTagsFragment)
            // Each branch clears before adding, so the list ends up equal to selectedFilterIdSet
            // instead of growing, and an empty set empties that type.
            when (out.filterType) {
                FilterType.LEVEL -> {
                    fragment.viewModel.levelTagNames.clear()
                    fragment.viewModel.levelTagNames.addAll(out.selectedFilterIdSet)
                }
                FilterType.SUBJECT -> {
                    fragment.viewModel.subjectTagNames.clear()
                    fragment.viewModel.subjectTagNames.addAll(out.selectedFilterIdSet)
                }
                FilterType.SECTOR -> {
                    fragment.viewModel.sectorTagNames.clear()
                    fragment.viewModel.sectorTagNames.addAll(out.selectedFilterIdSet)
                }
                FilterType.ORIENTATION -> {
                    fragment.viewModel.orientationTagNames.clear()
                    fragment.viewModel.orientationTagNames.addAll(out.selectedFilterIdSet)
                }
                // Receiving either university type throws IllegalStateException naming the type.
                FilterType.UNIVERSITY, FilterType.UNIVERSITY_COURSE -> error("Unexpected filter type in post creation ${out.filterType.name}")
            }
            val tagCardView = fragment.getCardForType(out.filterType)
            if (tagCardView != null) {
                // Card labels come from getTagsOfType after the update, not straight from the ids
                // just stored.
                tagCardView.setSelectedTags(fragment.viewModel.getTagsOfType(out.filterType).map { it.label })
            }
            // The selection advances only when the result is for the selected type: LEVEL moves to
            // SECTOR and SECTOR to SUBJECT, then the new type's card is set up; other types keep
            // the selection.
            if (fragment.viewModel.selectedType == out.filterType) {
                if (fragment.viewModel.selectedType == FilterType.LEVEL) {
                    fragment.viewModel.selectedType = FilterType.SECTOR
                    fragment.getCardForType(fragment.viewModel.selectedType)?.let {
                        fragment.setupTagCard(it, fragment.viewModel.selectedType!!)
                    }
                } else if (fragment.viewModel.selectedType == FilterType.SECTOR) {
                    fragment.viewModel.selectedType = FilterType.SUBJECT
                    fragment.getCardForType(fragment.viewModel.selectedType)?.let {
                        fragment.setupTagCard(it, fragment.viewModel.selectedType!!)
                    }
                }
            }
            (fragment.activity as? PostCreationActivity)?.updateSubmitVisibility()
        }
    }
    override
    /**
     * Calls holder as a function with input and returns its list.
     */
    fun apply(input: Any?): List<*> { return (holder as (Any?) -> List<*>)(input) }
}
