/*
 * On click, it restyles the header so only the subjects option looks selected, then has the
 * adapter store SUBJECT and show only matching papers.
 */
package solbenix

import android.view.View
import content.PaperFilter
import solbenix.SolbeNixListAdapter.FilterHeaderViewHolder

/**
 * Click listener for the subjects filter of a [SolbeNixListAdapter].
 */
internal class SubjectFilterClickListener(
  private val holder: FilterHeaderViewHolder, private val adapter: SolbeNixListAdapter
) : View.OnClickListener {

  override fun onClick(view: View) {
    holder.bindSelection(PaperFilter.SUBJECT)
    adapter.filterPapers(PaperFilter.SUBJECT)
  }
}
