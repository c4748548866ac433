/*
 * Tells DiffUtil how to match and compare four kinds of search row. Rows of different kinds never
 * match, because && binds tighter than || and each clause requires both items to be the same
 * subclass.
 */
package app.search.ui

import androidx.recyclerview.widget.DiffUtil

class ResultDiffCallback : DiffUtil.ItemCallback<SearchAdapter.SearchItem>() {
    /**
     * Headers compare by title; results compare the whole SearchResult through its equals and also
     * highlighted, so a result whose highlight flips is rebound.
     */
    override fun areContentsTheSame(oldItem: SearchAdapter.SearchItem, newItem: SearchAdapter.SearchItem): Boolean {
        return oldItem is SearchAdapter.SearchItem.HeaderItem && newItem is SearchAdapter.SearchItem.HeaderItem &&
                oldItem.title == newItem.title ||
                oldItem is SearchAdapter.SearchItem.LoadingItem && newItem is SearchAdapter.SearchItem.LoadingItem ||
                oldItem is SearchAdapter.SearchItem.ResultItem && newItem is SearchAdapter.SearchItem.ResultItem &&
                oldItem.result == newItem.result && oldItem.highlighted == newItem.highlighted ||
                oldItem is SearchAdapter.SearchItem.RecentSearchItem && newItem is SearchAdapter.SearchItem.RecentSearchItem &&
                oldItem.text == newItem.text
    }

    override fun areItemsTheSame(oldItem: SearchAdapter.SearchItem, newItem: SearchAdapter.SearchItem): Boolean {
        // Any two headers match and any two loading rows match; results match by id and recent
        // searches by text. For example, headers titled A and B count as the same item with
        // different contents.
        return oldItem is SearchAdapter.SearchItem.HeaderItem && newItem is SearchAdapter.SearchItem.HeaderItem ||
                oldItem is SearchAdapter.SearchItem.LoadingItem && newItem is SearchAdapter.SearchItem.LoadingItem ||
                oldItem is SearchAdapter.SearchItem.ResultItem && newItem is SearchAdapter.SearchItem.ResultItem &&
                oldItem.result.id == newItem.result.id ||
                oldItem is SearchAdapter.SearchItem.RecentSearchItem && newItem is SearchAdapter.SearchItem.RecentSearchItem &&
                oldItem.text == newItem.text
    }
}
