/*
 * Looks up the pseudo query for the given pseudo on a client built for userId.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

internal suspend fun userPseudoFetch(service: RevisionGraphQLService, userId: String, pseudo: String):
      ApolloResponse<PseudoQuery.Data> =

    service
        .buildClient(userId)
        .query(PseudoQuery(pseudo))
        .apply {
            // NetworkOnly always asks the server, so no cached answer is returned.
            fetchPolicy(FetchPolicy.NetworkOnly)
        }.execute()
