/*
 * Adapts a chapter content flow into an item list flow, running each collection of the upstream
 * through a new ChapterMapCollector.
 */
package app.revision

import app.course.ChapterContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChapterMapFlow(
    private val upstream: Flow<ChapterContent>,
    private val viewModel: RevisionViewModel
) : Flow<List<RevisionViewModel.Item>> {
    override suspend fun collect(collector: FlowCollector<List<RevisionViewModel.Item>>) {
        upstream.collect(ChapterMapCollector(collector, viewModel))
    }
}
