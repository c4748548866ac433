/*
 * Sends a delete-response mutation for responseId on a client built for userId.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse

/**
 * Errors are carried in the returned response or thrown by execute.
 */
internal suspend fun deleteResponseFetch(service: RevisionGraphQLService, userId: String, responseId: String):
        ApolloResponse<DeleteResponseMutation.Data> =

    service
        .buildClient(userId)
        .mutation(DeleteResponseMutation(responseId))
        .execute()
