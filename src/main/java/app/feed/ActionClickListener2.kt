/*
 * Handles a click according to the integer mode given at construction. Mode 0 clears the feed's
 * filters and switches it to resource posts, mode 1 opens the formation-type step inside the
 * onboarding host, and any other mode finishes the reset-password success screen. Each branch
 * casts the target to the type it expects, so a target of the wrong type throws
 * ClassCastException.
 */
package app.feed

import android.view.View
import app.onboarding.formation.FormationTypeFragment
import app.onboarding.profile.ProfileCompletionFragment
import app.profile.OnboardingStepFragment
import app.ui4.replaceFragmentWithAnimation
import com.garrino.api.digiAuth.resetPassword.ResetPasswordSuccessActivity
import community.model.PostType

class ActionClickListener2 constructor(
    val mode: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as FeedFragment
                fragment.clearFilters()
                fragment.setPostType(PostType.RESOURCE)
            }
            1 -> {
                // The safe cast lets a profile-completion fragment that is not nested in an
                // onboarding step ignore the click.
                val host = (target as ProfileCompletionFragment).parentFragment as? OnboardingStepFragment
                if (host != null) {
                    replaceFragmentWithAnimation(
                        parentFragment = host,
                        fragment = FormationTypeFragment(),
                        addToBackStack = FormationTypeFragment.TAG,
                    )
                }
            }
            else -> {
                (target as ResetPasswordSuccessActivity).finish()
            }
        }
    }
}
