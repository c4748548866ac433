/*
 * Moves a category adapter's selection on click, refreshes the affected rows and reports the
 * category now selected.
 */
package app.ui

import android.view.View

class CategoryClickListener(
    private val adapter: CategoryAdapter,
    private val position: Int,
    private val category: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val previousSelected = adapter.selectedPosition
        // Tapping the highlighted row falls back to position 0; with 3 selected, tapping 3 gives
        // 0, while tapping 5 gives 5.
        adapter.selectedPosition = when (previousSelected == position) {
            true -> 0
            else -> position
        }
        // Both the old and the new row rebind, so each redraws its own highlight state.
        adapter.notifyItemChanged(previousSelected)
        adapter.notifyItemChanged(adapter.selectedPosition)
        // The list follows the highlighted category.
        adapter.onCategorySelected(adapter.categoryList[adapter.selectedPosition])
    }

}
