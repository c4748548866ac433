/*
 * Tells DiffUtil which items match: any two headers match, and papers match by paper id. Contents
 * use equals, which for the data class Paper compares paper and displayAsLockedForPremium.
 */
package solbenix

import androidx.recyclerview.widget.DiffUtil
import solbenix.SolbeNixListAdapter.Item

internal class PaperDiffCallback : DiffUtil.ItemCallback<Item>() {

  override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
    return oldItem == newItem
  }

  override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
    return oldItem is Item.HeaderItem && newItem is Item.HeaderItem ||
      oldItem is Item.Paper && newItem is Item.Paper && oldItem.paper.id == newItem.paper.id
  }
}
