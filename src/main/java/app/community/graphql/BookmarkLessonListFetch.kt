/*
 * Runs a paged lesson-progress query for one user against the network and returns the raw response
 * without caching it.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.doNotStore

internal suspend fun bookmarkLessonListFetch(
    service: RevisionGraphQLService,
    userId: String,
    canUseCache: Boolean,
    updatedAfter: String?,
    pageData: PageInfo
) : ApolloResponse<LessonProgressListQuery.Data>  {
    // canUseCache true passes 2 to buildClient, false passes 20.
    val overrideVal = if (canUseCache) 2L else 20L
    val apolloClient = service.buildClient(userId, overrideVal)
        // A null updatedAfter is omitted (Optional.Absent) rather than sent as null; the page
        // number is always sent.
        val data = LessonProgressListQuery(
            updatedAfter = if (updatedAfter == null) Optional.Absent else Optional.Present(updatedAfter),
            page = Optional.Present(pageData.page)
        )
        val timeAddedApolloQuery = apolloClient.query(data)
    timeAddedApolloQuery.fetchPolicy(FetchPolicy.NetworkOnly)
    // doNotStore keeps this response out of the normalized cache.
    return timeAddedApolloQuery.doNotStore(true).execute()
}
