package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse

class SituationConstraints (private val service: RevisionGraphQLService, private val useCache: Boolean) {

    /**
     * Errors are not checked here. With useCache, a cached result is used before the network.
     */
    suspend operator fun invoke(): ApolloResponse<SituationConstraintsQuery.Data> {

        val call = RevisionGraphQLService.apolloClient(this.service).query(SituationConstraintsQuery())
        // fetch policy of the call
        S3.n_2.d(call, if (useCache) S3.f_2.CacheFirst else S3.f_2.NetworkFirst)
        return call.execute()
    }
}
