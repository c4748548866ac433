/*
 * Runs MyPostsQuery for one page, given a page size and an optional cursor, and asks the network
 * before the normalized cache.
 */
package app.community.graphql

import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.api.Optional

/**
 * A null after becomes Optional.Absent, so the variable is left out of the request.
 */
suspend fun myPostsPageResponse(service: RevisionGraphQLService, first: String, after: String?): ApolloResponse<MyPostsQuery.Data> =
  service.buildClient()
    .query(MyPostsQuery(first, Optional.presentIfNotNull(after)))
    .fetchPolicy(FetchPolicy.NetworkFirst)
    .execute()
