/*
 * Matches posts by id to keep a row's identity, and rebinds a matched row only when the old and
 * new posts are not equal.
 */
package app.community.ui

import androidx.recyclerview.widget.DiffUtil
import community.model.PostShort

class PostDiffCallback : DiffUtil.ItemCallback<PostShort>() {

    override fun areItemsTheSame(oldItem: PostShort, newItem: PostShort): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PostShort, newItem: PostShort): Boolean {
        return oldItem == newItem
    }
}
