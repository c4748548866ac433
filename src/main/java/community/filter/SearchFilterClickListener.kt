/*
 * Handles one click by kind: 0 finishes the filter search activity with its result, and any other
 * kind dismisses a MissingTextAnswerSheet target.
 */
package community.filter

import android.view.View
import com.garrino.education.community.community.searchFilter.SearchCommunityFilterActivity
import app.quiz.missingtext.MissingTextAnswerSheet

class SearchFilterClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as SearchCommunityFilterActivity).finishWithResult()
            else -> (target as MissingTextAnswerSheet).dismiss()
        }
    }
}
