package app.community.graphql

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits cached pages, then network pages; one failing alone is swallowed.
 */
internal suspend fun solbeNixListFetch(
    flowCollector: FlowCollector<ApolloResponse<PaginatedTrainingPapersListQuery.Data>?>,
    service: RevisionGraphQLService,
    paperId: String
) {
    var cacheError: a4.b_2? = null
    try {
        flowCollector.emit(service.collectPages(paperId, fetchPolicy = FetchPolicy.CacheOnly))
    } catch (exception: a4.b_2) {
        cacheError = exception
    }

    var throwable: a4.b_2? = null
    try {
        flowCollector.emit(service.collectPages(paperId, fetchPolicy = FetchPolicy.NetworkOnly))
    } catch (exception: a4.b_2) {
        throwable = exception
    }
    // Both failed: rethrow the network error's cause, or the error itself.
    if (cacheError != null && throwable != null) throw (throwable.cause ?: throwable)
}
