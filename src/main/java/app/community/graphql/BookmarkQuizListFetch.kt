/*
 * Fetches one page of quiz-progress data for a user from the network, leaving the normalized cache
 * unwritten.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.doNotStore

internal suspend fun bookmarkQuizListFetch(
    service: RevisionGraphQLService,
    userId: String,
    canUseCache: Boolean,
    updatedAfter: String?,
    pageData: PageInfo
) : ApolloResponse<PagedData.QuizProgressData>  {
    // Same mapping as the lesson fetch: true gives 2, false gives 20.
    val overrideVal = if (canUseCache) 2L else 20L
    val apolloClient = service.buildClient(userId, overrideVal)
    // updatedAfter is omitted when null; pageData.page travels in the request variable.
    val data = PagedData(
        updatedAfter = if (updatedAfter == null) Optional.Absent else Optional.Present(updatedAfter),
        request = Optional.Present(pageData.page)
    )
    val timeAddedApolloQuery = apolloClient.query(data)
    timeAddedApolloQuery.fetchPolicy(FetchPolicy.NetworkOnly)
    // The response is returned as is, without being stored.
    return timeAddedApolloQuery.doNotStore(true).execute()
}
