/*
 * Sends a delete-post mutation and hands back the raw response.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse

/**
 * postId selects the client, while identifier is the mutation's argument.
 */
internal suspend fun deletePostFetch(service: RevisionGraphQLService, postId: String, identifier: String):
      ApolloResponse<DeletePostMutation.Data> =

    service
        .buildClient(postId)
        .mutation(DeletePostMutation(identifier))
        .execute()
