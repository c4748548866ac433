package com.garrino.education.community.community.feed.filter

import community.model.FilterType
import community.model.Tag

/**
 * What a filter type title asks of the screen: expand or collapse the type's section. A tap on the
 * title asks for the opposite of its current state.
 */
fun interface FilterTypeSelectionAction {
    fun onTitleClicked(filterType: FilterType, expand: Boolean)

    operator fun invoke(item: FilterListAdapter.Item.FilterTypeTitle) =
        onTitleClicked(item.filterType, !item.isExpanded)
}

/** Clears the selected filters of one type. */
fun interface ClearFilterAction {
    operator fun invoke(filterType: FilterType)
}

/** Opens the search among every filter of one type. */
fun interface OpenFilterSearchAction {
    operator fun invoke(filterType: FilterType)
}

/** Selects or deselects one filter. */
fun interface FilterCheckAction {
    fun onFilterChecked(filter: Tag, isChecked: Boolean)

    operator fun invoke(item: FilterListAdapter.Item.FilterCheckBox, isChecked: Boolean) =
        onFilterChecked(item.filter, isChecked)
}
