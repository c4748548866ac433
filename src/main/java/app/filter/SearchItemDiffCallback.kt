/*
 * Tells ListAdapter, for OrientationIntentSearchAdapter, when two rows are the same row and when
 * that row's content is unchanged. Both checks return false when the two rows are of different
 * kinds.
 */
package app.filter

import androidx.recyclerview.widget.DiffUtil

class SearchItemDiffCallback : DiffUtil.ItemCallback<OrientationIntentSearchAdapter.Item>() {
    /**
     * Content is the same only for rows of the same kind with data-class equality. A Diploma whose
     * isSelected flips from false to true therefore counts as changed and is bound again.
     */
    override fun areContentsTheSame(
        oldItem: OrientationIntentSearchAdapter.Item,
        newItem: OrientationIntentSearchAdapter.Item
    ): Boolean =
        oldItem is OrientationIntentSearchAdapter.Item.Title && newItem is OrientationIntentSearchAdapter.Item.Title && oldItem == newItem ||
        oldItem is OrientationIntentSearchAdapter.Item.Diploma && newItem is OrientationIntentSearchAdapter.Item.Diploma && oldItem == newItem ||
        oldItem is OrientationIntentSearchAdapter.Item.Job && newItem is OrientationIntentSearchAdapter.Item.Job && oldItem == newItem

    /**
     * Rows are the same item when they are the same kind with the same text or name. Diploma "Law"
     * and Job "Law" are different rows, while a change in selection alone keeps the row in place.
     */
    override fun areItemsTheSame(
        oldItem: OrientationIntentSearchAdapter.Item,
        newItem: OrientationIntentSearchAdapter.Item
    ): Boolean =
        oldItem is OrientationIntentSearchAdapter.Item.Title && newItem is OrientationIntentSearchAdapter.Item.Title && oldItem.text == newItem.text ||
        oldItem is OrientationIntentSearchAdapter.Item.Diploma && newItem is OrientationIntentSearchAdapter.Item.Diploma && oldItem.name == newItem.name ||
        oldItem is OrientationIntentSearchAdapter.Item.Job && newItem is OrientationIntentSearchAdapter.Item.Job && oldItem.name == newItem.name
}
