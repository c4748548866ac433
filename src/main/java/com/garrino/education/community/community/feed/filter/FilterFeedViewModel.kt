/*
 * Holds the feed filter screen's selection state and turns a list of tags into the rows that the
 * filter list adapter shows. GetFilterListCoroutine loads the tags into filters and seeds the
 * selections. buildItems then groups the tags into three sections: type, subject and orientation.
 * For each tag category, buildSection adds a title with its selected count and, when expanded, a
 * search bar, up to six checkboxes and a see-more row. publishItems runs buildItems on
 * viewModelScope and posts the result to mutableState, which the UI reads through state.
 */
package com.garrino.education.community.community.feed.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import base.request.BaseViewModel
import base.request.SuccessState
import base.request.UiState

import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R

import app.community.usecase.CommunityCommentUseCase

import community.model.FilterType
import community.model.Tag

import kotlinx.coroutines.launch

class FilterFeedViewModel(
    application: EducationApplication,
    val getFilterList: CommunityCommentUseCase,
) : BaseViewModel(application) {
    /**
     * Public and mutable so that publishItems and FilterStateSetter can write to it; observers
     * read the same object through state.
     */
    val mutableState = MutableLiveData<UiState<List<FilterListAdapter.Item>>>()
    val state: LiveData<UiState<List<FilterListAdapter.Item>>> = mutableState

    // selected IDs
    var selectedPostType: String? = null
    /**
     * Has-response, like post type above, holds at most one id, and null means nothing is selected
     * in that category.
     */
    var selectedHasResponse: String? = null
    /**
     * Levels, sectors, subjects and orientations each allow several ids, and the set sizes become
     * the counts shown on their category titles.
     */
    val selectedLevels = HashSet<String>()
    val selectedSectors = HashSet<String>()
    val selectedSubjects = HashSet<String>()
    val selectedOrientations = HashSet<String>()

    // catégories expandées
    val expandedTypes = HashSet<FilterType>()

    // liste brute des filtres
    var filters: List<Tag> = arrayListOf()

    /**
     * Vide toutes les sélections et catégories.
     */
    fun clearFilters(emit: Boolean = true) {
        selectedPostType = null
        selectedHasResponse = null
        selectedLevels.clear()
        selectedSectors.clear()
        selectedSubjects.clear()
        selectedOrientations.clear()
        expandedTypes.clear()
        // GetFilterListCoroutine passes false so that no half-reset list is published before it
        // reseeds the selections and builds the rows itself.
        if (emit) publishItems()
    }

    /**
     * Construit la section d’un type de filtre avec title, limites et items.
     */
    private fun buildSection(
        filterItems: ArrayList<FilterListAdapter.Item.FilterCheckBox>,
        selectedIds: Set<String?>,
        isGroupEnabled: Boolean,
        filterType: FilterType,
        titleRes: Int,
        searchHintRes: Int?,
    ): ArrayList<FilterListAdapter.Item> {
        // A category with no tags yields an empty list, so neither its title nor its rows appear.
        val output = arrayListOf<FilterListAdapter.Item>()
        if (filterItems.isNotEmpty()) {
            // A disabled group is always collapsed, even when its type is in expandedTypes, so its
            // checkboxes are hidden while its title still shows the selected count.
            val isExpanded = isGroupEnabled && expandedTypes.contains(filterType)
            output += FilterListAdapter.Item.FilterTypeTitle(
                title = (application as EducationApplication).getString(titleRes),
                filterCount = selectedIds.size,
                filterType = filterType,
                isExpanded = isExpanded,
                isEnabled = isGroupEnabled,
            )

            if (isExpanded) {
                // barre de recherche et limite à 6 items
                if (filterItems.size> 6) {
                    // Falls back to the generic search hint when the category passes none, as post
                    // type, has-response and orientation do.
                    output += FilterListAdapter.Item.SearchBar(
                        hint = (application as EducationApplication).getString(
                            searchHintRes ?: R.string.com_filter_search_hint
                        ),
                        filterType = filterType,
                    )

                    val limited: MutableList<FilterListAdapter.Item.FilterCheckBox> =
                        filterItems.take(6).toMutableList()
                    // Example: with 10 tags and the tags at positions 3 and 8 selected, the first
                    // six already include position 3, so only the id at position 8 is missing.
                    val missingIds: List<String?> =
                        selectedIds.filterNot { id -> limited.any { it.filter.id == id } }

                    // Selected tags beyond the first six are appended in their original order, so
                    // a selected tag is never hidden behind see-more and none is added twice.
                    if (missingIds.isNotEmpty()) {
                        // ajoute les éléments sélectionnés absents des 6 premiers
                        limited += filterItems.filter { missingIds.contains(it.filter.id) }
                    }

                    output += limited
                    // Continuing the example, limited holds 7 rows and see-more reports 3 hidden
                    // tags; if every tag past the sixth is selected, no see-more row is added.
                    if (limited.size <filterItems.size) {
                        output +=
                            FilterListAdapter.Item.SeeMoreFilters(
                                additionalFilterCount = filterItems.size - limited.size,
                                filterType = filterType,
                            )
                    }
                } else output += filterItems
            }
        }
        return output
    }

    /**
     * Publie la liste de filtres avec sections et compteurs.
     */
    fun publishItems() {
        // Failures while building go to the handler from createExceptionHandler rather than to the
        // state, and the selections are read when the coroutine runs.
        viewModelScope.launch( createExceptionHandler() ) {
            val listItems = buildItems(this@FilterFeedViewModel, filters)
            mutableState.value = SuccessState(listItems)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
        /**
         * Reads the view model's selections and expandedTypes, so these must be set before the
         * call; GetFilterListCoroutine uses it to get the rows without publishing them.
         */
        fun buildItems(fvm: FilterFeedViewModel, rawFilters: List<Tag>): ArrayList<FilterListAdapter.Item> {
            val list = arrayListOf<FilterListAdapter.Item>()
            // Each tag subtype becomes checkboxes in rawFilters order, marked selected by
            // comparing the tag's id with the matching selection.
            val postTypes = rawFilters.filterIsInstance<Tag.PostTypeTag>().map { f ->
                FilterListAdapter.Item.FilterCheckBox( filter = f, isSelected = f.id == fvm.selectedPostType )
            }
            val hasResponse = rawFilters.filterIsInstance<Tag.HasResponseTag>().map { f ->
                FilterListAdapter.Item.FilterCheckBox( filter = f, isSelected = f.id == fvm.selectedHasResponse )
            }
            val types = arrayListOf<FilterListAdapter.Item>()
            // The type section appears when either post type or has-response has tags, and its
            // groups are never disabled.
            if (postTypes.isNotEmpty() || hasResponse.isNotEmpty()) {
                types += FilterListAdapter.Item.SectionTitle( title = (fvm.application as EducationApplication).getString(R.string.filter_type_title),
                    isEnabled = true)
                // The single selection is wrapped in a one-element set, so this title's count is 0
                // or 1.
                types += fvm.buildSection( filterItems = ArrayList(postTypes), selectedIds = fvm.selectedPostType?.let { setOf(it) } ?: emptySet(),
                    isGroupEnabled = true, filterType = FilterType.POST_TYPE, titleRes = R.string.com_filter_age_title, searchHintRes = null )
                types += fvm.buildSection(ArrayList(hasResponse), fvm.selectedHasResponse?.let { setOf(it) } ?: emptySet(),
                    isGroupEnabled = true, filterType = FilterType.HAS_RESPONSE, titleRes = R.string.com_filter_has_response_title, searchHintRes = null )
            }

            list += types

            val levels = rawFilters.filterIsInstance<Tag.LevelTag>().map { f ->
                FilterListAdapter.Item.FilterCheckBox( filter = f, isSelected = fvm.selectedLevels.contains(f.id) )
            }
            val sectors = rawFilters.filterIsInstance<Tag.SectorTag>().map { f ->
                FilterListAdapter.Item.FilterCheckBox( filter = f, isSelected = fvm.selectedSectors.contains(f.id) )
            }
            val subjects = rawFilters.filterIsInstance<Tag.SubjectTag>().map { f ->
                FilterListAdapter.Item.FilterCheckBox( filter = f, isSelected = fvm.selectedSubjects.contains(f.id) )
            }

            // True when any orientation is selected, which disables and collapses the level,
            // sector and subject groups below.
            val secondarySectionEmpty = fvm.selectedOrientations.isNotEmpty()

            if (levels.isNotEmpty() || sectors.isNotEmpty() || subjects.isNotEmpty()) {
                list += FilterListAdapter.Item.SectionTitle( title = (fvm.application as EducationApplication).getString(R.string.subject_title),
                    isEnabled = !secondarySectionEmpty )
                list += fvm.buildSection( filterItems = ArrayList(levels), selectedIds = fvm.selectedLevels, isGroupEnabled = !secondarySectionEmpty,
                    filterType = FilterType.LEVEL, titleRes = R.string.com_filter_level_title, searchHintRes = R.string.com_filter_search_hint_3 )
                list += fvm.buildSection( filterItems = ArrayList(sectors), selectedIds = fvm.selectedSectors, isGroupEnabled = !secondarySectionEmpty,
                    filterType = FilterType.SECTOR, titleRes = R.string.com_filter_sector_title, searchHintRes = R.string.com_filter_search_hint_6)
                list += fvm.buildSection( filterItems = ArrayList(subjects), selectedIds = fvm.selectedSubjects, isGroupEnabled = !secondarySectionEmpty,
                    filterType = FilterType.SUBJECT, titleRes = R.string.com_filter_subject_title, searchHintRes = R.string.com_filter_search_hint_7)
            }

            // filtres d’orientation
            val orientations = rawFilters.filterIsInstance<Tag.OrientationTag>().map { f ->
                FilterListAdapter.Item.FilterCheckBox( filter = f, isSelected = fvm.selectedOrientations.contains(f.id) )
            }
            if (orientations.isNotEmpty()) {
                // Mirrors the rule above: the orientation group is enabled only while no level,
                // sector or subject is selected.
                list += FilterListAdapter.Item.SectionTitle( title =(fvm.application as EducationApplication).getString(R.string.com_filter_main_level_title),
                    isEnabled = fvm.selectedLevels.isEmpty() && fvm.selectedSectors.isEmpty() && fvm.selectedSubjects.isEmpty() )
                list += fvm.buildSection( filterItems = ArrayList(orientations), selectedIds = fvm.selectedOrientations,
                    isGroupEnabled = fvm.selectedLevels.isEmpty() && fvm.selectedSectors.isEmpty() && fvm.selectedSubjects.isEmpty(),
                    filterType = FilterType.ORIENTATION, titleRes = R.string.com_filter_orientation_title, searchHintRes = null )
            }
            return list
        }
    }
    /**
     * Builds the view model with a use case on the application's community repository; the
     * unchecked cast assumes that FilterFeedViewModel is the class requested.
     */
    class FilterFeedViewModelFactory(private val application: EducationApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val repository = application.communityRepository
            return FilterFeedViewModel( application = application, getFilterList = CommunityCommentUseCase(repository) ) as T
        }
    }
}
