package app.revision

import app.course.Chapter as CategoryShort
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that stores each list as the view state and emits the rebuilt items.
 *
 * @param downstream the collector to use after the upstream _inside_ this instance.
 * @param viewModel the view model of where this object is used.
 */
internal class UpdateDataInnerCollector<T>(
  private val downstream: FlowCollector<List<RevisionViewModel.Item>>,
  private val viewModel: RevisionViewModel
) : FlowCollector<T> {

  /**
   * @param value the list to show.
   */
  override suspend fun emit(value: T) {
    (value as List<*>).let {
      // The element type is erased, so this cast is unchecked. A wrong element type only fails
      // where the element is later read.
      viewModel.state = ViewState.ChapterListState(it as List<CategoryShort>)
      downstream.emit(viewModel.buildItems())
    }
  }
}
