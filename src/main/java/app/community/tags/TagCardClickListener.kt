package app.community.tags

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui4.replaceFragment
import com.garrino.education.community.premium.ObneZaAdapter
import app.profile.ProfileFragment
import midavo.MidaVoFragment
import app.search.ui.SearchFragment

/**
 * fileName sets what holder must be: 0 a no-argument function, 1 a ObneZaAdapter, 2 a
 * ProfileFragment, and any other value a SearchFragment.ItemListener. A mismatch throws on click.
 */
class TagCardClickListener(private val fileName: Int, private val holder: Any?) : View.OnClickListener {
    override
    fun onClick(view: View) {
        when (fileName) {
            0 -> (holder as () -> Unit)()
            1 -> (holder as ObneZaAdapter).listener.onItemClicked((holder.obneZaInfo.itemId))
            2 -> (holder as ProfileFragment).apply { (activity as? AppCompatActivity)?.replaceFragment(MidaVoFragment(), MidaVoFragment.TAG) }
            else -> (holder as SearchFragment.ItemListener).apply { outer.apply { mode = SearchFragment.SearchType.LESSON; refresh() } }
        }
    }
}
