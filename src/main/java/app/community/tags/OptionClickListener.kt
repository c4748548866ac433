package app.community.tags

import android.view.View
import app.obneza.ui.ObneZaFragment
import app.obneza.ui.participants
import app.search.ui.SearchFragment

/**
 * type 0 expects a no-argument function, 1 a ObneZaFragment, and any other value a
 * SearchFragment.ItemListener, which is switched to quiz search.
 */
class OptionClickListener(private val type: Int, private val holder: Any?) : View.OnClickListener {
    override
    fun onClick(view: View) { when (type) { 0 -> (holder as () -> Unit)()
        1 -> (holder as ObneZaFragment).openSection((holder.getObneZaInfo().participants))
        else -> (holder as SearchFragment).performSearch() } }
}
