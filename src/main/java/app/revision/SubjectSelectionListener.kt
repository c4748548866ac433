package app.revision

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.viewModelScope
import app.analytics.enrich.Analytics
import app.analytics.enrich.AnalyticsEvent
import analytics.AnalyticsTracker
import app.course.CategoryShort
import kotlinx.coroutines.launch
import app.revision.RevisionExceptionHandler as SubjectErrorHandler
import app.revision.SelectSubjectFlowCoroutine as LoadSubjectCoroutine
import app.revision.StateUpdater as SubjectResultHandler

/**
 * Listener class to handle the subject's selection from the dropdown listing.
 *
 * @see RevisionViewModel
 */
internal class SubjectSelectionListener(
  val fragment: RevisionFragment
) : AdapterView.OnItemSelectedListener {

  /**
   * @param parent the spinner (not used, the fragment's binding is read instead).
   * @param view the [View] of the item clicked.
   * @param position the position of the selected item.
   * @param id the ID of the object (not used).
   */
  override fun onItemSelected(
    parent: AdapterView<*>?,
    view: View?,
    position: Int,
    id: Long
  ) {
    // A missing binding, or an item that is not a CategoryShort, is ignored.
    fragment.binding?.spinner?.getItemAtPosition(position)?.let { item ->
      if (item is CategoryShort) {
        val viewModel = fragment.viewModel
        // Checks if the selection is different than the current item.
        if (item.id != viewModel.selectedSubject?.first) {
          // Reselecting the current subject skips everything below. The new subject is stored
          // before the event and coroutines run, so they see it.
          viewModel.selectedSubject = Pair(item.id, item.title)
          val event = AnalyticsEvent()
          event.name = "Open subject"
          event.params = mapOf(
            "subject_id" to item.id,
            "subject_title" to item.title
          )
          AnalyticsTracker.track(Analytics.tracker, event)
          // Runs in viewModelScope, so it is cancelled with the view model. Failures go to
          // SubjectErrorHandler.
          viewModel.viewModelScope.launch(
            SubjectErrorHandler(viewModel),
            block = SelectSubjectCoroutine(viewModel, item)
          )
          // Loaded results for this subject are delivered to SubjectResultHandler.
          viewModel.observe(
            LoadSubjectCoroutine(viewModel, item),
            SubjectResultHandler(viewModel)
          )
        }
      }
    }
  }

  /**
   * Nothing to do when the selection is cleared.
   */
  override fun onNothingSelected(parent: AdapterView<*>?) {}
}
