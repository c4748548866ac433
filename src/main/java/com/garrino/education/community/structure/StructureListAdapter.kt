/*
 * Shows a header and selectable structure rows in a RecyclerView, and compares submitted lists
 * with StructureDiffCallback. Each Item maps to a view type, and the view type picks the binding
 * and holder. Binding a row fills in the name, logo, selection styling and checkbox. It also wires
 * listeners that receive the adapter or holder together with the row's Item. Selection is stored
 * in each Item.Structure's mutable isSelected field, so the row has to be redrawn through
 * updateSelection after a change.
 */
package com.garrino.education.community.structure

import com.garrino.education.community.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.ItemStructureListBinding
import app.structure.listeners.ItemCheckedChangeListener
import app.structure.listeners.ItemClickListener
import app.referrer.DimensionUtils
import app.binding.HeaderBinding
import app.search.result.StructureShort
import app.ui4.AvatarImageRequest
import app.ui4.loadImage

class StructureListAdapter(
    context: Context,
    val onItemSelectionChange: () -> Unit,
    val openStructure: (StructureShort) -> Unit
) : ListAdapter<StructureListAdapter.Item, RecyclerView.ViewHolder>(StructureDiffCallback()) {

    /**
     * Built on first use inside onCreateViewHolder, from the context passed to the constructor.
     */
    val layoutInflater: Lazy<LayoutInflater> = lazy {
        LayoutInflater.from(context)
    }

    // View type 0 is the header, 1 is a structure row
    override fun getItemViewType(position: Int): Int {
        // For example, the list [Header, Structure, Structure] gives view types 0, 1, 1.
        return when (getItem(position)) {
            Item.Header -> 0
            is Item.Structure -> 1
        }
    }

    /** Shows the list (the header first, then the structure rows). */
    fun setItems(items: List<Item>) = submitList(items)

    /** Redraws the row at position after its selection changed. */
    fun updateSelection(position: Int) = notifyItemChanged(position)

    // region data helpers
    sealed class Item {
        object Header : Item()

        // isSelected is a var, so it can change in place. As a constructor property of a data
        // class it is also part of equals and hashCode.
        data class Structure(
            val structure: StructureShort,
            var isSelected: Boolean
        ) : Item()
    }
    // endregion

    // region VIEW HOLDER
    inner class StructureViewHolder(
        val binding: ItemStructureListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /** The adapter of this row, for its listeners. */
        val structureAdapter: StructureListAdapter get() = this@StructureListAdapter
    }

    /**
     * Holder for the header row. It keeps no reference to its binding, so nothing is bound into it
     * later.
     */
    inner class EmptyViewHolder(
        binding: HeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)
    // endregion

    // region REFRESHING
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * viewType comes from getItemViewType. Any value other than 0 or 1 reaches the throwing
         * branch.
         */
        return when (viewType) {
            0 -> {
                val binding = HeaderBinding.inflate(
                    layoutInflater.value,
                    parent,
                    false
                )

                EmptyViewHolder(binding)
            }
            1 -> {
                val binding = ItemStructureListBinding.inflate(
                    layoutInflater.value,
                    parent,
                    false
                )

                StructureViewHolder(binding)
            }
            else -> {
                throw IllegalStateException("Unhandled view type $viewType in ${StructureListAdapter::class.java.simpleName}")
            }
        }
    }

    /**
     * Only structure rows are bound. Header holders match no branch and stay as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StructureViewHolder -> {
                // The cast holds because a StructureViewHolder is only created for view type 1,
                // and getItemViewType returns 1 only for Item.Structure.
                val structure = getItem(position) as Item.Structure

                with(holder.binding) {
                    name.text = structure.structure.name

                    val imageUrl = structure.structure.imageUrl
                    // A null, empty or blank URL hides the logo. Otherwise the logo is shown and
                    // loaded with the placeholder drawable.
                    if (imageUrl.isNullOrBlank()) {
                        structureLogo.visibility = View.GONE
                    } else {
                        structureLogo.visibility = View.VISIBLE

                        structureLogo.loadImage(
                            imageUrl,
                            AvatarImageRequest(),
                            R.drawable.ic_structure_placeholder,
                        )
                    }

                    // Selected rows get a 1 dp outline and no elevation, unselected rows get no
                    // outline and elevation 4. Both branches set both values because a recycled
                    // view keeps the styling of its previous row.
                    if (structure.isSelected) {
                        root.strokeWidth = DimensionUtils.dpToPx(1)
                        root.cardElevation = 0f
                    } else {
                        root.strokeWidth = 0
                        root.cardElevation = 4f
                    }

                    // The listener is cleared before isChecked is set, so restoring a recycled
                    // row's state does not fire the listener of the row it showed before. It is
                    // attached again at the end.
                    checkboxStructureList.setOnCheckedChangeListener(null)
                    checkboxStructureList.isChecked = structure.isSelected

                    // The open-dialog button reports this row's item through the adapter.
                    openStructureDialog.setOnClickListener(ItemClickListener(this@StructureListAdapter, structure))
                    // Tapping anywhere on the card toggles the checkbox, which then fires the
                    // checked-change listener attached below.
                    root.setOnClickListener { checkboxStructureList.toggle() }
                    checkboxStructureList.setOnCheckedChangeListener(ItemCheckedChangeListener(holder, structure))
                }
            }
        }
    }
    // endregion
}
