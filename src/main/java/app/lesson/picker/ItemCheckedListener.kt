/*
 * Checkbox listener that toggles the item's id through its holder; isChecked is ignored, so the
 * adapter's selectedIds decides the result.
 */
package app.lesson.picker

import android.widget.CompoundButton
import app.lesson.picker.LessonAdapter.ItemViewHolder

internal class ItemCheckedListener(
    private val holder: ItemViewHolder,
    private val item: SelectionItem
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) =
        holder.toggleSelection(item.id)
}
