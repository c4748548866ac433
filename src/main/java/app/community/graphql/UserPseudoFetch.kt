package app.community.graphql

internal suspend fun userPseudoFetch(service: RevisionGraphQLService, userId: String, pseudo: String):
      ApolloResponse<PseudoQuery.Data> =

    service
        .buildClient(userId)
        .query(PseudoQuery(pseudo))
        .apply {
            // NetworkOnly: the result is never read from the cache.
            S3.n_2.d(this, FetchPolicy.NetworkOnly)
        }.execute()
