/*
 * Holds a single SearchRepository, visible only within this module.
 */
package app.search.model

internal class SearchRepositoryHolder(val searchRepository: SearchRepository)
