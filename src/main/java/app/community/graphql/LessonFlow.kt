package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse as h_2
import app.util2.extractMessage
import we.f_2
import we.g_2
import we.r_2

/**
 * Adapts the response stream to one lesson per response; a response with no lesson and no error is
 * passed on as null.
 */
class LessonFlow(
    private val source: r_2<h_2<LessonQuery.Data>>,
) : f_2<LessonQuery.Lesson?> {

    override suspend fun b(collector: g_2<LessonQuery.Lesson?>) {
        source.b(LessonFlowCollector(collector))
    }

    class LessonFlowCollector(
        private val downstream: g_2<LessonQuery.Lesson?>,
    ) : g_2<h_2<LessonQuery.Data>> {
        override suspend fun n(value: h_2<LessonQuery.Data>) {
            val data = value.c
            // Errors only fail the flow when no lesson came back with them
            if (value.a() && data?.lesson == null) {
                throw T4.a_2(extractMessage(value.d))
            }
            // Collectors must accept null, because a response without a lesson can still get here.
            downstream.n(data?.lesson)
        }
    }
}
