/*
 * Turns a click on a structure into a pager launch: one pass over the activity's current list
 * collects all ids in list order, the selected ids and the clicked one's index, which go to the
 * activity's pager launcher.
 */
package com.garrino.education.community.structure

import app.search.result.StructureShort
import app.structure.listeners.StructurePagerParams

class StructureListUpdater(
    private val activity: StructureListActivity,
) : (StructureShort) -> Unit by { clicked ->
    val structures = activity.viewModel.getStructures()

    /**
     * A null list launches nothing.
     */
    structures?.run {
        val ids = mutableListOf<String>()
        val selectedIds = HashSet<String>()

        // index of the clicked structure in the list, -1 if absent
        var selectedIndex = -1

        this.forEachIndexed { index, it ->
            ids += it.structure.id

            if (it.isSelected) {
                selectedIds += it.structure.id
            }

            // If the clicked id appears twice the last index wins; if it is absent, -1 is passed.
            if (it.structure.id == clicked.id) {
                selectedIndex = index
            }
        }

        val params =
            StructurePagerParams(
                ids = ids,
                selectedIndex = selectedIndex,
                selectedIds = selectedIds,
            )

        activity.structurePagerLauncher.launch(params)
    }
}
