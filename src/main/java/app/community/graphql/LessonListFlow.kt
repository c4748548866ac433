/*
 * Turns a stream of untyped Apollo responses into a stream of lesson-list categories. Collecting
 * LessonListFlow wraps the downstream collector in LessonListCollector, which unwraps each
 * response and forwards its category.
 */
package app.community.graphql

import app.community.graphql.GraphqlRequestException as GraphQLResponseException
import app.util2.extractMessage
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LessonListFlow(private val flow: Flow<ApolloResponse<*>>) : Flow<LessonListQuery.Category?> {
    class LessonListCollector(
        private val collector: FlowCollector<LessonListQuery.Category?>
    ) :
        FlowCollector<ApolloResponse<*>> {
        override suspend fun emit(value: ApolloResponse<*>) {
            // Only ApolloResponse is checked at runtime; the Data type argument is assumed from
            // the upstream flow.
            val response = value as ApolloResponse<LessonListQuery.Data>
            // Errors only fail the flow when no data came back with them
            if (response.hasErrors()) {
                if (response.data?.category == null) throw GraphQLResponseException(response.errors.extractMessage())
            }
            // An error-free response without a category still reaches here and emits null.
            collector.emit(response.data?.category)
        }
    }

    override suspend fun collect(collector: FlowCollector<LessonListQuery.Category?>) {
        flow.collect(LessonListCollector(collector))
    }
}
