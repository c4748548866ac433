/*
 * Queries time statistics for a period, optionally filtered by kind and scoped to the product of
 * the user's selected class. It uses a token-built client with a network-first policy, and the
 * response comes back unchecked.
 */
package app.community.graphql

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import app.api.Kind
import com.apollographql.apollo3.api.ApolloResponse

class TimeStats (private val service: RevisionGraphQLService, private val period:String, private val filter: Kind?) {

    suspend operator fun invoke(token: String): ApolloResponse<TimeQuery.Data> {

        val client = service.buildClient(token)
        // present optional when a filter is set, absent otherwise
        val apolloFilter = if (this.filter != null) Optional.Present(this.filter) else Optional.Absent
        // Requires a selected class: when getSelectedClass() returns null, !! throws
        // NullPointerException before any request.
        val idProduct =  this.service.userConfigRepository.getSelectedClass()!!.product.id
        val call = client.query(TimeQuery(period, apolloFilter, idProduct))
        // fetch policy of the call
        call.fetchPolicy(FetchPolicy.NetworkFirst)
        return call.execute()
    }
}
