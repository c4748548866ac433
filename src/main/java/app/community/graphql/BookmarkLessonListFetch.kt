package app.community.graphql

internal suspend fun bookmarkLessonListFetch(
    service: RevisionGraphQLService,
    userId: String,
    canUseCache: Boolean,
    updatedAfter: String?,
    pageData: PageInfo
) : ApolloResponse<LessonProgressListQuery.Data>  {
    val overrideVal = if (canUseCache) 2L else 20L
    val apolloClient = service.buildClient(userId, overrideVal)
        // Null updatedAfter becomes Absent: the variable is omitted, not sent as null.
        val data = LessonProgressListQuery(
            updatedAfter = if (updatedAfter == null) Optional.Absent else Optional.Present(updatedAfter),
            request = Optional.Present(pageData.page)
        )
        val timeAddedApolloQuery = apolloClient.query(data)
    // NetworkOnly regardless of canUseCache, which only changes the buildClient value.
    S3.n_2.d(timeAddedApolloQuery, FetchPolicy.NetworkOnly)
    return S3.n_2.b(timeAddedApolloQuery).execute()
}
