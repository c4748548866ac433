/*
 * Tells DiffUtil how to match revision rows: a header or divider matches any row of the same kind,
 * while the other kinds match only when their item values are equal. Contents count as unchanged
 * only when the whole rows are equal.
 */
package app.revision

import androidx.recyclerview.widget.DiffUtil
import app.revision.RevisionViewModel.RevisionItem

class QuizItemDiffCallback : DiffUtil.ItemCallback<RevisionItem>() {
    override fun areItemsTheSame(oldItem: RevisionItem, newItem: RevisionItem): Boolean {
        return when(oldItem) {
            is RevisionItem.Header -> newItem is RevisionItem.Header
            is RevisionItem.Divider -> newItem is RevisionItem.Divider
            is RevisionItem.Lesson -> newItem is RevisionItem.Lesson && newItem.item == oldItem.item
            is RevisionItem.Quiz -> newItem is RevisionItem.Quiz && newItem.item == oldItem.item
            is RevisionItem.Filter -> newItem is RevisionItem.Filter && newItem.item == oldItem.item
            is RevisionItem.Premium -> newItem is RevisionItem.Premium && newItem.item == oldItem.item
        }
    }

    override fun areContentsTheSame(oldItem: RevisionItem, newItem: RevisionItem): Boolean {
        return oldItem == newItem
    }
}
