package solbenix

import android.view.View
import solbenix.SolbeNixListAdapter.Item

/**
 * Click listener for items of a [SolbeNixListAdapter], displaying the premium access dialog for the paper.
 */
internal class PremiumAccessClickListener(
  private val adapter: SolbeNixListAdapter, private val item: Item.Paper
) : View.OnClickListener {

  override fun onClick(view: View) {
    // Only the paper's id and title reach the dialog callback, not the whole paper.
    adapter.displayPremiumAccessDialog(item.paper.id, item.paper.title)
  }
}
