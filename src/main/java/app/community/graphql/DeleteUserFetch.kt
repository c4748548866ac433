/*
 * Sends the user-delete mutation through a client built for userId.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.doNotStore

/**
 * doNotStore stops the mutation result from being written to the normalized cache.
 */
internal suspend fun deleteUserFetch(service: RevisionGraphQLService, userId: String):
      ApolloResponse<UserDeleteMutation.Data> =

    service
        .buildClient(userId)
        .mutation(UserDeleteMutation())
        .doNotStore(true)
        .execute()
