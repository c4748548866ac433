package app.community.graphql

internal suspend fun bookmarkQuizListFetch(
    service: RevisionGraphQLService,
    userId: String,
    canUseCache: Boolean,
    updatedAfter: String?,
    pageData: PageInfo
) : ApolloResponse<PagedData.Data>  {
    val overrideVal = if (canUseCache) 2L else 20L
    val apolloClient = service.buildClient(userId, overrideVal)
    // Absent omits updatedAfter entirely; only the page is always sent.
    val data = PagedData(
        updatedAfter = if (updatedAfter == null) Optional.Absent else Optional.Present(updatedAfter),
        request = Optional.Present(pageData.page)
    )
    val timeAddedApolloQuery = apolloClient.query(data)
    // canUseCache never changes this NetworkOnly policy.
    S3.n_2.d(timeAddedApolloQuery, FetchPolicy.NetworkOnly)
    return S3.n_2.b(timeAddedApolloQuery).execute()
}
