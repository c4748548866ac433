package app.community.graphql

/**
 * UserDeleteMutation takes no arguments; userId only reaches buildClient.
 */
internal suspend fun deleteUserFetch(service: RevisionGraphQLService, userId: String):
      ApolloResponse<UserDeleteMutation.Data> =

    service
        .buildClient(userId)
        .mutation(UserDeleteMutation())
        .let { S3.n_2.b(it) }
        .execute()
