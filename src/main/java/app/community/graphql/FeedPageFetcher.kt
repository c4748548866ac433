package app.community.graphql

import app.api.FeedbackInput
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

// Loads one page of the community feed, asking the network before the cache.
suspend fun RevisionGraphQLService.fetchFeedPage(facets: ArrayList<FeedbackInput>, cursor: String?): ApolloResponse<*>? =
    buildClient().query(FeedQuery(
        facets, if (cursor == null) Optional.Absent else Optional.Present(cursor)
    )).fetchPolicy(FetchPolicy.NetworkFirst).execute()
