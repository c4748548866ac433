/*
 * Routes a click by action code: 0 opens the report dialog on a PostDetailActivity, and any other
 * value presses the negative button of an AuthDialogFragment.
 */
package app.community.detail

import android.view.View
import app.auth.dialog.AuthDialogFragment
import com.garrino.education.community.community.detail.PostDetailActivity

class ActionClickListener(
    private val action: Int,
    private val activity: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> (activity as PostDetailActivity).showReportDialog()
            else -> (activity as AuthDialogFragment).onButtonClicked(AuthDialogFragment.ButtonType.NEGATIVE)

        }
    }

}
