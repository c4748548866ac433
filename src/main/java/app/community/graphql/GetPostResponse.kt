/*
 * Fetches one post by id with a client built by the service, asking the network first and falling
 * back to the cache.
 */
package app.community.graphql

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

class GetPostResponse(private val service: RevisionGraphQLService, private val postId: String) {
    suspend fun fetch() = service.buildClient()
        .query(PostQuery(postId))
        .fetchPolicy(FetchPolicy.NetworkFirst)
        .execute()
}
