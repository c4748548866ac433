/*
 * Puts the text into the search box and runs the search; if there is no binding, only the search
 * runs.
 */
package app.search.ui

class SearchTextHandler constructor(private val fragment: SearchFragment) : (String) -> Unit {
    override fun invoke(searchText: String) {
        fragment.binding?.searchInput?.setText(searchText)
        fragment.performSearch()
    }
}
