/*
 * Tells the list differ which filter rows are the same row across two lists and whether their
 * contents changed. Checkboxes match by tag id, section titles by their text, and the other row
 * kinds by filter type.
 */
package com.garrino.education.community.community.feed.filter

import androidx.recyclerview.widget.DiffUtil

class FilterItemDiffCallback : DiffUtil.ItemCallback<FilterListAdapter.Item>() {
    /**
     * Whether contents changed is judged by the items' own equals.
     */
    override fun areContentsTheSame(oldItem: FilterListAdapter.Item, newItem: FilterListAdapter.Item) = oldItem == newItem

    override fun areItemsTheSame( oldItem: FilterListAdapter.Item, newItem: FilterListAdapter.Item ): Boolean {
        // Items of different subtypes never match; the when has no else branch, so a new Item
        // subtype needs its own branch here.
        return when (oldItem) {
            is FilterListAdapter.Item.FilterCheckBox ->
                newItem is FilterListAdapter.Item.FilterCheckBox && oldItem.filter.id == newItem.filter.id
            is FilterListAdapter.Item.FilterTypeTitle ->
                newItem is FilterListAdapter.Item.FilterTypeTitle && oldItem.filterType == newItem.filterType
            is FilterListAdapter.Item.SearchBar ->
                newItem is FilterListAdapter.Item.SearchBar && oldItem.filterType == newItem.filterType
            is FilterListAdapter.Item.SectionTitle ->
                newItem is FilterListAdapter.Item.SectionTitle && oldItem.title == newItem.title
            is FilterListAdapter.Item.SeeMoreFilters ->
                newItem is FilterListAdapter.Item.SeeMoreFilters && oldItem.filterType == newItem.filterType
        }
    }
}
