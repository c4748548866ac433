package graphql

import app.community.graphql.QuizListQuery
import app.util2.extractMessage
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The data of each quiz list response; a response with errors and no data fails the flow.
 */
fun QuizListDataFlow(responses: Flow<ApolloResponse<QuizListQuery.QuizListData>>): Flow<QuizListQuery.QuizListData?> =
    responses.map { response ->
        if (response.hasErrors() && response.data == null) {
            throw ApolloException(response.errors.extractMessage())
        }
        response.data
    }
