/*
 * Adapts a chapter list flow into an item list flow, running each collection of the upstream
 * through a new ListMapCollector.
 */
package app.revision

import app.course.Chapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListMapFlow(
    private val upstream: Flow<List<Chapter>>,
    private val viewModel: RevisionViewModel
) : Flow<List<RevisionViewModel.Item>> {
    override suspend fun collect(collector: FlowCollector<List<RevisionViewModel.Item>>) {
        upstream.collect(ListMapCollector(collector, viewModel))
    }
}
