/*
 * Row click handler that toggles the bound item's id in the adapter selection through its holder.
 */
package app.lesson.picker

import android.view.View
import app.lesson.picker.LessonAdapter.ItemViewHolder

internal class ItemClickListener(
    private val holder: ItemViewHolder,
    private val item: SelectionItem
) : View.OnClickListener {
    override fun onClick(v: View?) = holder.toggleSelection(item.id)
}
