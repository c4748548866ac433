/*
 * Fetches one SolbeNix by id, network first, and throws an ApolloException when errors arrive with
 * no result. execute() is the same call under another name.
 */
package app.community.graphql

import app.util2.extractMessage
import app.community.graphql.GraphqlApiClient as RevisionGraphQLService
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException

class SolbeNix (private val service: RevisionGraphQLService, private val id: String) {

    @Throws(ApolloException::class)
    suspend operator fun invoke(): SolbeNixQuery.SolbeNix? {

        val call = service.buildClient().query(SolbeNixQuery(id))
        // fetch policy of the call
        call.fetchPolicy(FetchPolicy.NetworkFirst)
        val response = call.execute()
        // Only the solbeNix field is kept, so the null check below covers both a missing data
        // block and a missing entry.
        val data = response.data?.solbeNix
        if(response.hasErrors() && data == null) {
            throw ApolloException(response.errors.extractMessage())
        }
        return data
    }

    /** The name SolbeNixRepositoryImpl calls. */
    suspend fun execute(): SolbeNixQuery.SolbeNix? = invoke()
}
