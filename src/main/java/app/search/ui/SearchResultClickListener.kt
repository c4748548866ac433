/*
 * Sends a tap on a result row to one of three adapter handlers, chosen by the result's variant.
 */
package app.search.ui

import android.view.View
import app.search.model.SearchResult

internal class SearchResultClickListener(
    private val result: SearchAdapter.SearchItem.ResultItem,
    private val owner: SearchAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        val searchResult = result.result
        when (searchResult) {
            is SearchResult.SimpleResult -> {
                // Simple and list results pass id, title and enabled as three plain values.
                owner.simpleResultHandler(searchResult.id, searchResult.title, searchResult.enabled)
            }

            is SearchResult.ProgressResult -> {
                // A progress result is passed whole, with its progress and completion state.
                owner.progressResultHandler(searchResult)
            }

            is SearchResult.ListResult -> {
                owner.listResultHandler(searchResult.id, searchResult.title, searchResult.enabled)
            }
        }
    }
}
