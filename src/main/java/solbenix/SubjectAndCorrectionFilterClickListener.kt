package solbenix

import android.view.View
import content.PaperFilter
import solbenix.SolbeNixListAdapter.FilterHeaderViewHolder

/**
 * Click listener for the subjects and corrections filter of a [SolbeNixListAdapter].
 */
internal class SubjectAndCorrectionFilterClickListener(
  private val holder: FilterHeaderViewHolder, private val adapter: SolbeNixListAdapter
) : View.OnClickListener {

  override fun onClick(view: View) {
    // The header is restyled directly: after the submit the unchanged HeaderItem is not rebound,
    // so its selection would stay stale.
    holder.bindSelection(PaperFilter.SUBJECT_AND_CORRECTION)
    adapter.filterPapers(PaperFilter.SUBJECT_AND_CORRECTION)
  }
}
