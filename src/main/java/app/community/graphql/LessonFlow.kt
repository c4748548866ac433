/*
 * Turns a flow of lesson query responses into a flow of the lesson each response holds. Collecting
 * it wraps the downstream collector in LessonFlowCollector, which unpacks every response from the
 * source as it arrives and emits its lesson, or throws and ends the flow.
 */
package app.community.graphql

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.api.ApolloResponse
import app.util2.extractMessage
import kotlinx.coroutines.flow.Flow as f_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow as r_2

class LessonFlow(
    private val source: r_2<ApolloResponse<LessonQuery.Data>>,
) : f_2<LessonQuery.Lesson?> {

    override suspend fun collect(collector: FlowCollector<LessonQuery.Lesson?>) {
        // Each collect call collects the source again, so every collector gets its own run of
        // responses.
        source.collect(LessonFlowCollector(collector))
    }

    class LessonFlowCollector(
        private val downstream: FlowCollector<LessonQuery.Lesson?>,
    ) : FlowCollector<ApolloResponse<LessonQuery.Data>> {
        override suspend fun emit(value: ApolloResponse<LessonQuery.Data>) {
            val data = value.data
            // Errors only fail the flow when no lesson came back with them
            if (value.hasErrors() && data?.lesson == null) {
                throw ApolloException(extractMessage(value.errors))
            }
            // A response with no errors and no lesson is still passed on, as null.
            downstream.emit(data?.lesson)
        }
    }
}
