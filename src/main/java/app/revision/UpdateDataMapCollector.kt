package app.revision

import app.course.ChapterContent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that stores each chapter content as the view state and emits the rebuilt items.
 *
 * @param downstream the collector to use after the upstream _inside_ this instance.
 * @param viewModel the view model of where this object is used.
 */
internal class UpdateDataMapCollector<T>(
  private val downstream: FlowCollector<List<RevisionViewModel.Item>>,
  private val viewModel: RevisionViewModel
) : FlowCollector<T> {

  /**
   * @param value `ChapterContent` of the data map.
   */
  override suspend fun emit(value: T) {
    (value as ChapterContent).let {
      // For each upstream value, the state is replaced first, then rebuilt items are emitted. Any
      // other value type throws ClassCastException.
      viewModel.state = ViewState.ChapterDetailState(it)
      downstream.emit(viewModel.buildItems())
    }
  }
}
