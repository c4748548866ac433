/*
 * Flow wrapper that passes upstream responses through ChapterContentCollector, which unwraps each
 * category or throws on responses that have only errors.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each chapter content response to its category
internal class ChapterContentFlow(private val upstream: Flow<ApolloResponse<ChapterContentQuery.Data>>) : Flow<ChapterContentQuery.Category?> {
    override suspend fun collect(collector: FlowCollector<ChapterContentQuery.Category?>) {
        // Nothing runs until collect is called. Each call collects the upstream again through a
        // new collector.
        upstream.collect(ChapterContentCollector(collector))
    }
}
