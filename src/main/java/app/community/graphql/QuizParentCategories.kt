/*
 * Fetches a quiz's parent categories by parent id and throws only when errors arrive with no
 * categories.
 */
package app.community.graphql

import com.apollographql.apollo3.exception.ApolloException
import app.util2.extractMessage

class QuizParentCategories (private val service: RevisionGraphQLService, private val parentId: String) {

    @Throws(ApolloException::class)
    suspend operator fun invoke(): List<QuizParentCategoriesQuery.ParentCategory?>? {

        val response =
            service.buildClient().query(QuizParentCategoriesQuery(quizId = parentId)).execute()

        val data = response.data
        // Errors with an empty or null list throw; errors alongside a non-empty list are ignored
        // and that list is returned.
        if(response.hasErrors() && data?.quiz?.parentCategories.isNullOrEmpty()) {
            throw ApolloException(response.errors.extractMessage())
        }
        return data?.quiz?.parentCategories
    }
}
