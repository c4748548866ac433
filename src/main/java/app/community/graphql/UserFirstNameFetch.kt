/*
 * Queries a user's first name, passing fetchPolicyUser as the query argument.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

internal suspend fun userFirstNameFetch(service: RevisionGraphQLService, userId: String, fetchPolicyUser: String):
        ApolloResponse<UserFirstNameQuery.Data> =

    service
        .buildClient(userId)
        .query(UserFirstNameQuery(fetchPolicyUser))
        .apply {
            // NetworkFirst tries the server first and falls back to cached data if the network
            // request fails.
            fetchPolicy(FetchPolicy.NetworkFirst)
        }.execute()
