package com.garrino.education.community.structure

import androidx.recyclerview.widget.DiffUtil

class StructureDiffCallback : DiffUtil.ItemCallback<StructureListAdapter.Item>() {
    /**
     * Called to check whether two objects represent the same item.
     */
    override fun areItemsTheSame(
        oldItem: StructureListAdapter.Item,
        newItem: StructureListAdapter.Item,
    ): Boolean =
        oldItem == StructureListAdapter.Item.Header && newItem == StructureListAdapter.Item.Header ||
                (
                        oldItem is StructureListAdapter.Item.Structure &&
                                newItem is StructureListAdapter.Item.Structure &&
                                oldItem.structure.id == newItem.structure.id
                        )

    /**
     * Called to check whether two objects have the same data.
     */
    override fun areContentsTheSame(
        oldItem: StructureListAdapter.Item,
        newItem: StructureListAdapter.Item,
    ): Boolean = oldItem == newItem
}
