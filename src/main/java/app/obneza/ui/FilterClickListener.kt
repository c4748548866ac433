/*
 * Turns one click into one of three actions picked by kind. The target is cast to the type that
 * kind expects, so a kind and target that don't match throw ClassCastException when the click
 * happens, not when the listener is built.
 */
package app.obneza.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.profile.ProfileFragment
import app.search.ui.SearchFragment
import app.ui4.replaceFragment
import com.garrino.education.community.premium.ObneZaAdapter
import app.community.ui.MyPostsFragment

// Click listener shared by several screens: kind selects the action and the type of target.
class FilterClickListener constructor(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> (target as ObneZaAdapter).apply {
                listener.onSectionClicked(obneZaInfo.filter)
            }
            1 -> (target as ProfileFragment).apply {
                (activity as? AppCompatActivity)?.let {
                    val fragment = MyPostsFragment()
                    it.replaceFragment(fragment, MyPostsFragment.TAG)
                }
            }
            else -> (target as SearchFragment.FilterListener).outer.apply {
                filterType = SearchFragment.FilterType.ALL
                applyFilter()
            }
        }
    }
}
