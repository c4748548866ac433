/*
 * Removes one recent search when its remove control is tapped: it edits the list, writes it back
 * to shared preferences and then refreshes the adapter.
 */
package app.search.ui

import android.content.Context
import android.view.View
import app.ui4.FormViewModel

internal class RecentSearchRemoveListener(private val owner: SearchAdapter, private val recentSearch:
SearchAdapter.SearchItem.RecentSearchItem) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = owner.context
        val text = recentSearch.text

        val recentSearches = FormViewModel.getRecentSearches(context).toMutableList()
        // Only the first matching entry is removed; any duplicates remain.
        val index = recentSearches.indexOfFirst { it == text }
        // Only rewrite the stored list when the entry was actually present
        if (index >= 0) {
            recentSearches.removeAt(index)
            // Entries are stored as a single newline-joined string under RECENT_SEARCHES.
            recentSearches.joinToString("\n")
                .apply { context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).edit()
                        .putString("RECENT_SEARCHES", this).apply() }
        }

        // Rebuilds the rows from a fresh getRecentSearches call instead of reusing the local list.
        FormViewModel.getRecentSearches(owner.context).map { SearchAdapter.SearchItem.RecentSearchItem(it) }
            .apply { owner.updateItems(this) }
    }
}
