/*
 * Loads the report reasons for one platform straight from the network and keeps them out of the
 * cache. It turns errors into an ApolloException only when no reasons came back.
 */
package app.community.graphql

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.doNotStore
import com.apollographql.apollo3.exception.ApolloException
import app.api.PlatformEnum
import app.util2.extractMessage

class ReportReasonList (private val service: RevisionGraphQLService, private val reasonQuery: PlatformEnum) {

    @Throws(ApolloException::class)
    suspend operator fun invoke(): List<ReportReasonListQuery.Reason?>? {

        // present optional holding the platform
        val call = service.buildClient().query(ReportReasonListQuery(reasonsType = Optional.Present(this.reasonQuery)))
        // fetch policy of the call
        call.fetchPolicy(FetchPolicy.NetworkOnly)
        // doNotStore(true) stops this result from being written to the normalized cache.
        val response = call.doNotStore(true).execute()
        val data = response.data
        if (response.hasErrors() && data?.reasons.isNullOrEmpty()) {
            throw ApolloException(response.errors.extractMessage())
        }
        // Without errors, missing data yields an empty list rather than null.
        return data?.reasons?.toList() ?: emptyList()
    }
}
