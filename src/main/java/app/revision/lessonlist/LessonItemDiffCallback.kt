/*
 * Tells DiffUtil how LessonListAdapter rows map across list updates.
 */
package app.revision.lessonlist

import androidx.recyclerview.widget.DiffUtil

class LessonItemDiffCallback : DiffUtil.ItemCallback<LessonListAdapter.Item>() {
    override fun areContentsTheSame(oldItem: LessonListAdapter.Item, newItem: LessonListAdapter.Item): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: LessonListAdapter.Item,
        newItem: LessonListAdapter.Item
    ): Boolean {
        // Only two lesson rows with the same id count as one item, so an ad row never matches and
        // is removed and inserted again on each update.
        return oldItem is LessonListAdapter.Item.LessonItem &&
                newItem is LessonListAdapter.Item.LessonItem &&
                oldItem.id == newItem.id
    }
}
