/*
 * Passes a tapped recent-search row's text to the adapter.
 */
package app.search.ui

import android.view.View

internal class RecentSearchClickListener(
    private val owner: SearchAdapter,
    private val recentSearch: SearchAdapter.SearchItem.RecentSearchItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onRecentSearchSelected(recentSearch.text)
    }
}
