package app.community.graphql

internal suspend fun userFirstNameFetch(service: RevisionGraphQLService, userId: String, fetchPolicyUser: String):
        ApolloResponse<UserFirstNameQuery.Data> =

    service
        .buildClient(userId)
        .query(UserFirstNameQuery(fetchPolicyUser))
        .apply {
            // NetworkFirst falls back to cached data when the network fails.
            S3.n_2.d(this, FetchPolicy.NetworkFirst)
        }.execute()
