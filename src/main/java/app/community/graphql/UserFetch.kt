package app.community.graphql

internal suspend fun userFetch(service: RevisionGraphQLService, userId: String, canFetchData: Boolean):
      ApolloResponse<UserQuery.Data> =

    service
        .buildClient(userId)
        .query(UserQuery())
        .apply {
            // canFetchData allows a cached user; otherwise the network is always queried.
            val fetchPolicy = if (canFetchData) FetchPolicy.CacheFirst else FetchPolicy.NetworkOnly
            S3.n_2.d(this, fetchPolicy)
        }.execute()
