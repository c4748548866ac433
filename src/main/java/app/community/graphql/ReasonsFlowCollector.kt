/*
 * Turns a stream of quiz list responses into a stream of their category field, and throws for any
 * response that has errors and no category.
 */
package app.community.graphql

import app.community.graphql.GraphqlRequestException as GraphQLErrorException
import app.util2.extractMessage
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReasonsFlowCollector(val upstream: Flow<ApolloResponse<QuizListQuery.QuizListData>>) :
    Flow<QuizListQuery.Category?> {
  override suspend fun collect(collector: FlowCollector<QuizListQuery.Category?>): Unit =
      upstream.collect { response ->
    val data = response.data
    val result = data?.category
    // A category that comes with errors is still emitted, and a null category without errors emits
    // null.
    if (response.hasErrors() && result == null) {
      throw GraphQLErrorException(response.errors.extractMessage())
    } else {
      collector.emit(result)
    }
  }
}
