/*
 * Runs FeedFilterListQuery on the client from service.buildClient(), trying the network first and
 * falling back to the normalized cache when the network request fails.
 */
package app.community.graphql

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

class GetFeedFilterListContinuation2(val service: RevisionGraphQLService) {
    suspend operator fun invoke() = service
            .buildClient()
            .query(FeedFilterListQuery())
            .fetchPolicy(FetchPolicy.NetworkFirst)
            .execute()
}
