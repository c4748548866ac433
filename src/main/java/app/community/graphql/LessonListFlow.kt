package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each Apollo response to its lesson category, one downstream emission per upstream response.
 */
class LessonListFlow(private val flow: we.r_2<ApolloResponse<*>>) : Flow<LessonGraphQL.LessonModel?> {
    class LessonListCollector(
        private val collector: FlowCollector<LessonGraphQL.LessonModel?>
    ) :
        FlowCollector<ApolloResponse<*>> {
        override suspend fun emit(value: ApolloResponse<*>) {
            val response = value as ApolloResponse<LessonGraphQL.LessonDataModel>
            // Errors only fail the flow when no data came back with them
            if (response.hasErrors()) {
                if (response.data?.category == null) throw GraphQLResponseException(response.errors.extractMessage())
            }
            // Null is emitted, not thrown, when the response carries no errors and no category.
            collector.emit(response.data?.category)
        }
    }

    override suspend fun collect(collector: FlowCollector<LessonGraphQL.LessonModel?>) {
        flow.collect(LessonListCollector(collector))
    }
}
