/*
 * Runs the class query for one class id on a client built with a short timeout, using the network
 * first and falling back to the normalized cache.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

class ClassNetworkFirstFastCoroutine(private val service: GraphqlApiClient, private val classId: String) {

    suspend fun invoke(): ApolloResponse<ClassQuery.Data> {
        return service.buildClient(timeout = 2L)
            .query(ClassQuery(classId))
            .fetchPolicy(FetchPolicy.NetworkFirst).execute()
    }
}
