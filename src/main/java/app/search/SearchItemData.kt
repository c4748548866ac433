/*
 * Pairs one search result with the numeric score used to rank it.
 */
package app.search

import app.search.model.SearchResult

data class SearchItemData(val searchItem: SearchResult, val searchScore: Double)
