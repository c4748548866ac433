/*
 * Tells RecyclerView's list differ which header and suggestion rows match between two lists and
 * which of them need rebinding.
 */
package app.filter

import androidx.recyclerview.widget.DiffUtil
import app.filter.OrientationIntentSuggestionAdapter.Item
import app.filter.OrientationIntentSuggestionAdapter.Item.Header
import app.filter.OrientationIntentSuggestionAdapter.Item.Suggestion

class OrientationIntentDiffCallback : DiffUtil.ItemCallback<Item>() {
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        // Identity uses full equality, so a suggestion whose isSelected flips counts as a new
        // item, not a changed one.
        return (oldItem is Header && newItem is Header && oldItem == newItem) ||
                (oldItem is Suggestion && newItem is Suggestion && oldItem == newItem)
    }

    /**
     * Headers already match only with equal text, so matched headers always count as unchanged.
     */
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return (oldItem is Header && newItem is Header) ||
                (oldItem is Suggestion && newItem is Suggestion && oldItem.text == newItem.text)
    }
}
