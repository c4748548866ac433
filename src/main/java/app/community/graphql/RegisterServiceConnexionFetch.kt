package app.community.graphql

internal suspend fun registerServiceConnexionFetch(service: RevisionGraphQLService, userId: String, serviceId: String):
        ApolloResponse<RegisterServiceConnexionQuery.Data> =

    service
        .buildClient(userId)
        .query(RegisterServiceConnexionQuery(serviceId))
        .apply {
            // NetworkOnly: every call reaches the server; cached results are never returned.
            S3.n_2.d(this, FetchPolicy.NetworkOnly)
        }.execute()
