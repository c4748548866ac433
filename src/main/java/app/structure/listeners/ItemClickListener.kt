package app.structure.listeners

import android.view.View
import com.garrino.education.community.structure.StructureListAdapter

/** Listen to clicks on an item view from a structure list adapter. */
class ItemClickListener(
    private val owner: StructureListAdapter,
    private val item: StructureListAdapter.Item.Structure,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Opens the structure bound at construction, whichever view was clicked.
        owner.openStructure(item.structure)
    }
}
