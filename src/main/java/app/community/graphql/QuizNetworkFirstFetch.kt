package app.community.graphql

import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import app.util2.extractMessage

/**
 * Loads a quiz network first; fails when the response has errors and no quiz.
 * */
class QuizNetworkFirstFetch (private val service: RevisionGraphQLService, private val longTimeout: Boolean, private val quizId: String) {


    suspend operator fun invoke(): QuizQuery.Quiz? {

        // Long mode waits 20 seconds and short mode waits 2; the value goes to the client as
        // durationSecond.
        val timeout = if (this.longTimeout) 20L else 2L
        val call = service.buildClient(timeout = timeout).query(QuizQuery(quizId))
        // fetch policy of the call
        call.fetchPolicy(FetchPolicy.NetworkFirst)
        val response = call.execute()
        val data = response.data
        // Throws only when errors come with no quiz; a quiz returned alongside errors is kept and
        // the errors are dropped.
        if(response.hasErrors() && data?.quiz == null) {
            throw ApolloException(response.errors.extractMessage())
        }
        return data?.quiz
    }
}
