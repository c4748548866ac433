/*
 * Fetches the quiz list for a discipline, network first, with a timeout chosen by connectivity.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy

suspend fun quizListNetworkFirstContinuation(service: RevisionGraphQLService,connected: Boolean,disciplineId:String): ApolloResponse<QuizListQuery.QuizListData> {
    // Holds the client timeout, not a policy: 20 when connected, else 2.
    var fetchPolicy = if (connected) 20L else 2L
    return service.buildClient(timeout = fetchPolicy).query(QuizListQuery(disciplineId)).apply {
        fetchPolicy(FetchPolicy.NetworkFirst)
    }.execute()
}
