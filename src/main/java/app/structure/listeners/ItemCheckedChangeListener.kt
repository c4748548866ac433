/*
 * Toggles a structure item's selection when its checkbox changes, then has the holder's adapter
 * refresh that row and report the selection change.
 */
package app.structure.listeners

import android.widget.CompoundButton
import com.garrino.education.community.structure.StructureListAdapter

class ItemCheckedChangeListener(
    private val holder: StructureListAdapter.StructureViewHolder,
    private val item: StructureListAdapter.Item.Structure,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The flag is flipped rather than set from isChecked.
        item.isSelected = !item.isSelected
        holder.structureAdapter.updateSelection(holder.bindingAdapterPosition)
        holder.structureAdapter.onItemSelectionChange()
    }
}
