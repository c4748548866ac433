/*
 * Runs the situation constraints query and hands back the raw response. useCache picks CacheFirst,
 * which reads a cached copy before the network; otherwise it uses NetworkFirst. Errors are left to
 * the caller.
 */
package app.community.graphql

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.api.ApolloResponse

class SituationConstraints (private val service: RevisionGraphQLService, private val useCache: Boolean) {

    suspend operator fun invoke(): ApolloResponse<SituationConstraintsQuery.Data> {

        val call = service.buildClient().query(SituationConstraintsQuery())
        // fetch policy of the call
        call.fetchPolicy(if (useCache) FetchPolicy.CacheFirst else FetchPolicy.NetworkFirst)
        return call.execute()
    }
}
