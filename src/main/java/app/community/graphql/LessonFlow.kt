package app.community.graphql

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.api.ApolloResponse as h_2
import app.util2.extractMessage
import kotlinx.coroutines.flow.Flow as f_2
import kotlinx.coroutines.flow.FlowCollector as g_2
import kotlinx.coroutines.flow.Flow as r_2

/**
 * Adapts the response stream to one lesson per response; a response with no lesson and no error is
 * passed on as null.
 */
class LessonFlow(
    private val source: r_2<h_2<LessonQuery.Data>>,
) : f_2<LessonQuery.Lesson?> {

    override suspend fun collect(collector: g_2<LessonQuery.Lesson?>) {
        source.collect(LessonFlowCollector(collector))
    }

    class LessonFlowCollector(
        private val downstream: g_2<LessonQuery.Lesson?>,
    ) : g_2<h_2<LessonQuery.Data>> {
        override suspend fun emit(value: h_2<LessonQuery.Data>) {
            val data = value.data
            // Errors only fail the flow when no lesson came back with them
            if (value.hasErrors() && data?.lesson == null) {
                throw ApolloException(extractMessage(value.errors))
            }
            // Collectors must accept null, because a response without a lesson can still get here.
            downstream.emit(data?.lesson)
        }
    }
}
