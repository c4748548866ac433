/*
 * Handles clicks for two kinds of rows, picked by type: a structure row toggles its selection and
 * notifies its adapter, and any other type clears the filter on a header and on the list adapter.
 */
package app.structure.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import solbenix.SolbeNixListAdapter
import com.garrino.education.community.structure.StructureListAdapter

class ViewHolderClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val item: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // type 0 needs a StructureViewHolder and a structure item; any other type needs a
        // FilterHeaderViewHolder and a SolbeNixListAdapter, or the casts throw.
        when (type) {
            0 -> (holder as StructureListAdapter.StructureViewHolder).apply {
                val structureItem = item as StructureListAdapter.Item.Structure
                // Flip the flag first, then refresh the row at its current adapter position, then
                // report the change, so the adapter sees the new value.
                structureItem.isSelected = !structureItem.isSelected
                structureAdapter.updateSelection(bindingAdapterPosition)
                structureAdapter.onItemSelectionChange()
            }
            else -> (holder as SolbeNixListAdapter.FilterHeaderViewHolder).apply {
                val adapter = item as SolbeNixListAdapter
                // The header is rebound with null before the adapter's filterPapers also receives
                // null.
                bindFilter(null)
                adapter.filterPapers(null)
            }
        }
    }
}
