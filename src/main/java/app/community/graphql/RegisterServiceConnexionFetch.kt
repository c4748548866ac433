/*
 * Runs the service-connexion query for serviceId on a client built for userId and returns the raw
 * response.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

internal suspend fun registerServiceConnexionFetch(service: RevisionGraphQLService, userId: String, serviceId: String):
        ApolloResponse<RegisterServiceConnexionQuery.Data> =

    service
        .buildClient(userId)
        .query(RegisterServiceConnexionQuery(serviceId))
        .apply {
            // NetworkOnly skips reading the normalized cache, so every call reaches the server.
            fetchPolicy(FetchPolicy.NetworkOnly)
        }.execute()
