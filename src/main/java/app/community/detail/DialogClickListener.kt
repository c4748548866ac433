/*
 * Maps action codes to host clicks: 0 shows post options, 1 completes weak-subject selection, and
 * any other value presses an auth dialog's positive button.
 */
package app.community.detail

import android.view.View
import app.auth.dialog.AuthDialogFragment
import app.onboarding.weaksubjects.WeakSubjectsChoiceFragment
import com.garrino.education.community.LoadingActivity
import com.garrino.education.community.community.detail.PostDetailActivity

class DialogClickListener(
    private val action: Int,
    private val activity: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> (activity as PostDetailActivity).showMoreOptions()
            // The view model completes first. The host then requests its initial state only if it
            // is a LoadingActivity; otherwise the click ends there.
            1 -> (activity as WeakSubjectsChoiceFragment).let { fragment ->
                fragment.getViewModel().complete()
                (fragment.activity as? LoadingActivity)?.requestInitialState()
            }

            else -> (activity as AuthDialogFragment).onButtonClicked(AuthDialogFragment.ButtonType.POSITIVE)
        }
    }

}
