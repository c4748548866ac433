/*
 * Streams training papers to a collector in two steps, first from the cache and then from the
 * network.
 */
package app.community.graphql

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun solbeNixListFetch(
    flowCollector: FlowCollector<List<SolbeNixListQuery.Data1>>,
    service: RevisionGraphQLService,
    paperId: String
) {
    // A cache miss or cache error is recorded and does not stop the network attempt.
    var cacheError: ApolloException? = null
    try {
        flowCollector.emit(service.getAllTrainingPapers(paperId, fetchPolicy = FetchPolicy.CacheOnly))
    } catch (exception: ApolloException) {
        cacheError = exception
    }

    var throwable: ApolloException? = null
    try {
        // A successful network fetch emits after the cached list, so collectors may see two lists.
        flowCollector.emit(service.getAllTrainingPapers(paperId, fetchPolicy = FetchPolicy.NetworkOnly))
    } catch (exception: ApolloException) {
        throwable = exception
    }
    // The call throws only if both attempts failed, rethrowing the network error's cause when
    // present.
    if (cacheError != null && throwable != null) throw (throwable.cause ?: throwable)
}
