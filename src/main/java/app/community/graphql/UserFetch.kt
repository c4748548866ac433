/*
 * Fetches the current user's data, choosing between cache and network from a flag.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

internal suspend fun userFetch(service: RevisionGraphQLService, userId: String, canFetchData: Boolean):
      ApolloResponse<UserQuery.UserData> =

    service
        .buildClient(userId)
        .query(UserQuery())
        .apply {
            // canFetchData true uses CacheFirst, reading the cache and going to the network only
            // on a miss; false forces NetworkOnly.
            val fetchPolicy = if (canFetchData) FetchPolicy.CacheFirst else FetchPolicy.NetworkOnly
            this.fetchPolicy(fetchPolicy)
        }.execute()
