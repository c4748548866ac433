/*
 * Treats two tags as the same row when their ids match, and as unchanged only when the whole tags
 * are equal.
 */
package community.filter

import androidx.recyclerview.widget.DiffUtil
import community.model.Tag

class FilterItemDiffCallback : DiffUtil.ItemCallback<Tag>() {

    override fun areItemsTheSame(
        oldItem: Tag,
        newItem: Tag,
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: Tag,
        newItem: Tag,
    ): Boolean = oldItem == newItem
}
