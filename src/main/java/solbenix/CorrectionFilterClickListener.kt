/*
 * On click, it restyles the header so only the corrections option looks selected, then has the
 * adapter store CORRECTION and show only matching papers.
 */
package solbenix

import android.view.View
import content.PaperFilter
import solbenix.SolbeNixListAdapter.FilterHeaderViewHolder

/**
 * Click listener for the corrections filter of a [SolbeNixListAdapter].
 */
internal class CorrectionFilterClickListener(
  private val holder: FilterHeaderViewHolder, private val adapter: SolbeNixListAdapter
) : View.OnClickListener {

  override fun onClick(view: View) {
    holder.bindSelection(PaperFilter.CORRECTION)
    adapter.filterPapers(PaperFilter.CORRECTION)
  }
}
