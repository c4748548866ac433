package app.community.graphql

import app.graphql.ApolloResponse
import app.graphql.FetchPolicy
import app.graphql.Optional

/**
 * A null cursor becomes an absent variable, so the first page omits after.
 */
suspend fun myPostsPageResponse(service: RevisionGraphQLService, first: String, after: String?): ApolloResponse<MyPostsQuery.Data> =
  service.buildClient()
    .query(MyPostsQuery(first, Optional.presentIfNotNull(after)))
    .fetchPolicy(FetchPolicy.NetworkFirst)
    .execute()
