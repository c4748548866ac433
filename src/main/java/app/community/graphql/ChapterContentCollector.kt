/*
 * Adapts a stream of chapter content responses into a stream of categories. Each response is
 * checked for errors, and then either its category goes to the wrapped collector or the flow
 * fails.
 */
package app.community.graphql

import app.community.graphql.GraphqlRequestException as GraphQLResponseException
import app.util2.extractMessage
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ChapterContentCollector(private val collector: FlowCollector<ChapterContentQuery.Category?>) : FlowCollector<ApolloResponse<ChapterContentQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<ChapterContentQuery.Data>) {
        // Errors only fail the flow when no category came back with them
        if (value.hasErrors() && value.data?.category == null) {
            // Collection ends here. The exception carries the message that extractMessage builds
            // from the response's error list.
            throw GraphQLResponseException(value.errors.extractMessage())
        } else {
            // Partial data that comes with errors is still emitted. A response with no errors and
            // a null category emits null rather than failing.
            collector.emit(value.data?.category)
        }
    }
}
