package app.community.tags

import android.view.View
import com.garrino.education.community.onboarding.classchoice.SearchClassActivity

/**
 * The clear icon of a search screen. Type 1: the owner is a SearchClassActivity, whose search field
 * is emptied.
 */
class ClearSearchClickListener(private val type: Int, private val owner: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            1 -> (owner as SearchClassActivity).clearSearch()
        }
    }
}
