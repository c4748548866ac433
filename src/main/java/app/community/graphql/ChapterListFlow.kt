/*
 * Turns a flow of chapter list query responses into a flow of their category field. A response
 * with errors and no category throws instead of emitting null.
 */
package app.community.graphql

import app.community.graphql.GraphqlRequestException as GraphQLResponseException
import app.util2.extractMessage
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChapterListFlow(private val flow: Flow<ApolloResponse<ChapterListQuery.Data>>) : Flow<ChapterListQuery.Category?> {

    override suspend fun collect(collector: FlowCollector<ChapterListQuery.Category?>) {
        flow.collect(ChapterListCollector(collector))
    }

    class ChapterListCollector(private val collector: FlowCollector<ChapterListQuery.Category?>) : FlowCollector<ApolloResponse<ChapterListQuery.Data>> {

        override suspend fun emit(value: ApolloResponse<ChapterListQuery.Data>) {
            val data = value.data
            // A response with errors but a non-null category still emits that category. The throw
            // ends collection of the upstream flow.
            if(value.hasErrors() && data?.category == null) throw GraphQLResponseException(value.errors.extractMessage())
            collector.emit(value.data?.category)
        }
    }
}
