/*
 * Wraps one category list query as a suspend function value that a caller can hold and run later.
 * Each invocation asks the repository for a client and executes the query once.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

// Loads the category list, asking the network before the cache
internal class CategoryListResponseLambda(private val repository: RevisionGraphQLService, private val categoryId: String) : suspend () -> ApolloResponse<CategoryListQuery.Data> {
    override suspend fun invoke(): ApolloResponse<CategoryListQuery.Data> {
        // Under NetworkFirst, Apollo falls back to cached data when the network request fails.
        return repository
                .buildClient()
                .query(CategoryListQuery(categoryId))
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
    }
}
