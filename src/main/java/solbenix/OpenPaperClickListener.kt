package solbenix

import android.view.View
import solbenix.SolbeNixListAdapter.Item

/**
 * Click listener for items of a [SolbeNixListAdapter], opening the paper.
 */
internal class OpenPaperClickListener(
  private val adapter: SolbeNixListAdapter, private val item: Item.Paper
) : View.OnClickListener {

  override fun onClick(view: View) {
    // The whole SolbeNix goes to the adapter's openPaper callback.
    adapter.openPaper.invoke(item.paper)
  }
}
