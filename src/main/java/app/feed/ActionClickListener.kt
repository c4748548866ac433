/*
 * Handles two clicks, chosen by kind. With 0 the target is a FeedFragment, and the filter screen
 * is launched with the current filter ids. Any other kind treats the target as
 * OnboardingEndActivity and moves on to the home screen.
 */
package app.feed

import com.garrino.education.community.R
import android.content.Intent
import android.view.View
import com.garrino.education.community.home.HomeActivity
import com.garrino.education.community.onboarding.OnboardingEndActivity

class ActionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The target must match the kind, or this cast throws ClassCastException; the same
                // holds for the cast in the other branch.
                val fragment = target as FeedFragment

                //get current filters list
                val currentFilters = fragment.feedViewModel.items

                //we need only id of the filter field
                val idList = currentFilters.map { it.id }

                // The ids are copied into an ArrayList, the list type the launcher takes.
                fragment.filterLauncher.launch(ArrayList(idList))
            }
            else -> {
                val activity = target as OnboardingEndActivity

                activity.startActivity(Intent(activity, HomeActivity::class.java).apply {
                    putExtra("NAV_ID", R.id.action_home)
                })

                // Finishing removes the onboarding screen, so pressing back from home does not
                // return to it.
                activity.finish()
            }
        }
    }

}
