/*
 * Each instance holds one fixed page id and cursor, so a different page needs a new instance. An
 * invocation builds a client from the service, wraps the cursor as a query variable, runs one
 * MidaVoQuery and returns the raw Apollo response.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

// Fetches one page of the user's responses, trying the network before the cache.
class MidaVoPageFetcher(
    private val service: RevisionGraphQLService,
    private val pageId: String,
    private val cursor: String?,
) {
    suspend operator fun invoke(): ApolloResponse<MidaVoQuery.Data> {
        val client = service.buildClient()
        // A null cursor becomes Optional.Absent, so the variable is left out of the request
        // instead of being sent as an explicit null.
        val afterCursor = if (cursor == null) Optional.Absent else Optional.Present(cursor)
        val query = MidaVoQuery(pageId, afterCursor)
        return client
            .query(query)
            .apply {
                // With NetworkFirst, Apollo reads the normalized cache only if the network request
                // fails.
                fetchPolicy(FetchPolicy.NetworkFirst)
            }
            .execute()
    }
}
