package app.revision

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that turns each chapter content of the upstream into the revision items.
 *
 * @param upstream the flow preceding the `collect` of _this_ instance.
 * @param viewModel the view model of where this object is used.
 */
internal class UpdateDataMapFlow(
  private val upstream: Flow<*>,
  private val viewModel: RevisionViewModel
) : Flow<List<RevisionViewModel.Item>> {

  /**
   * @param collector the flow collector.
   */
  override suspend fun collect(collector: FlowCollector<List<RevisionViewModel.Item>>) {
    // Each collect starts a new collection of the upstream with a new collector. Upstream values
    // must be ChapterContent, or the collector's cast throws.
    upstream.collect(UpdateDataMapCollector<Any?>(collector, viewModel))
  }
}
