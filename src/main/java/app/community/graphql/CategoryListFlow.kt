/*
 * Turns a flow of Apollo responses for CategoryListQuery into a flow of the category each one
 * holds. Each upstream item passes through a wrapping collector that checks it for errors and
 * unwraps it before sending it downstream.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse
import app.community.graphql.GraphqlRequestException as GraphQLErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.util2.extractMessage

class CategoryListFlow(
    val upstream: Flow<Any?>,
) : Flow<CategoryListQuery.Category?> {

    override suspend fun collect(collector: FlowCollector<CategoryListQuery.Category?>) {
        upstream.collect(CategoryListMapCollector(collector))
    }

    class CategoryListMapCollector(
        val downstream: FlowCollector<CategoryListQuery.Category?>,
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Upstream must emit ApolloResponse objects; any other value fails this cast and ends
            // collection with an exception.
            val response = value as ApolloResponse<CategoryListQuery.Data>

            val data = response.data
            // Errors only fail the flow when no category came back at all.
            response.hasErrors().takeIf { it }?.let {
                if (data?.category == null) {
                    throw GraphQLErrorException(extractMessage(response.errors))
                }
            }

            // With no errors and no category, null is emitted rather than thrown, so collectors
            // must accept null items.
            downstream.emit(data?.category)
        }
    }
}
