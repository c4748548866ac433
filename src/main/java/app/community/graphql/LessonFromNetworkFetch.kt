/*
 * Runs the lesson query once, straight against the server. It returns the lesson, or null, under
 * the same error rule that LessonFlow uses.
 */
package app.community.graphql

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import app.util2.extractMessage

class LessonFromNetworkFetch(
    private val service: RevisionGraphQLService,
    private val lessonId: String,
) {
    suspend operator fun invoke(): LessonQuery.Lesson? {
        val call = service.buildClient().query(LessonQuery(lessonId))
        // The policy is set before execute so that this call asks the server and does not answer
        // from the normalized cache.
        call.fetchPolicy(FetchPolicy.NetworkOnly)
        val response = call.execute()

        val data = response.data
        // Errors only fail the fetch when no lesson came back with them
        if (response.hasErrors() && data?.lesson == null) {
            throw ApolloException(extractMessage(response.errors))
        }
        return data?.lesson
    }
}
