
/*
 * Clears a search field on click: kind 0 empties a SearchHolder's edit text, and any other kind
 * clears the community filter activity's search input.
 */
package app.ui.listeners

import android.view.View
import com.garrino.education.community.community.searchFilter.SearchCommunityFilterActivity

/** Click handler whose action on [target] is chosen by [kind]. */
class ClearTextListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val bar = target as SearchHolder
                // With no edit text, nothing is cleared and the icon state is left as it is.
                bar.editText?.let { field ->
                    field.text?.clear()
                    bar.refreshIconState()
                }
            }
            else -> {
                (target as SearchCommunityFilterActivity).apply { binding.searchInput.setText(null) }
            }
        }
    }

}
