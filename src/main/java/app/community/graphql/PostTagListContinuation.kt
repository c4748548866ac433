/*
 * Fetches the post tag list for the given ids, trying the network first.
 */
package app.community.graphql

import app.api.FacetType
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

suspend fun postTagListContinuation(service: RevisionGraphQLService,postTagId: ArrayList<String>): ApolloResponse<PostTagListQuery.Data> {

    // Each id string goes through FacetType.safeValueOf before the query is built.
    return service.buildClient().query(PostTagListQuery(postTagId.map { FacetType.safeValueOf(it) })).apply {
        fetchPolicy(FetchPolicy.NetworkFirst)
    }.execute()
}
