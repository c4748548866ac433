package app.obneza.ui

import android.content.Intent
import android.view.View
import app.profile.ProfileFragment
import app.search.ui.SearchFragment
import com.garrino.education.community.structure.StructureListActivity

// Click listener shared by several screens: kind selects the action and the type of target.
class StructureClickListener constructor(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            // Kind 0 here expects a ObneZaFragment, not the adapter, and calls openSection
            // directly.
            0 -> (target as ObneZaFragment).apply {
                openSection(getObneZaInfo().coins)
            }
            1 -> (target as ProfileFragment).apply {
                // Without a context the structure list is not opened.
                context?.let {
                    startActivity(Intent(it, StructureListActivity::class.java))
                }
            }
            else -> (target as SearchFragment.FilterListener).outer.apply {
                // Same as the filter listener, but this selects TRAINING_PAPER.
                filterType = SearchFragment.FilterType.TRAINING_PAPER
                applyFilter()
            }
        }
    }
}
