/*
 * Runs a SearchQuery for the term and suspends until its response arrives.
 */
package app.community.graphql

suspend fun searchResponse(
    service: RevisionGraphQLService,
    searchTerm: String,
) = service.buildClient().query(SearchQuery(searchTerm)).execute()
