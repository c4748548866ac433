/*
 * Another arity-dispatched click handler using the receiver pairing in its KDoc. It sends post
 * creation to the home screen's midavo destination with the own-posts flag, reapplies filters
 * while showing the loading state, opens BrinoTecActivity from the profile, or toggles
 * MidaVoFragment's expanded state. Each branch casts the receiver, so a wrong pairing fails with
 * ClassCastException on click.
 */
package app.community.tags

import android.content.Intent
import android.view.View
import com.garrino.education.community.R
import com.garrino.education.community.community.creation.PostCreationActivity
import com.garrino.education.community.community.feed.filter.FilterFeedActivity
import com.garrino.education.community.home.HomeActivity
import com.garrino.education.community.brinotec.BrinoTecActivity
import app.profile.ProfileFragment
import midavo.MidaVoFragment

/**
 * Arity 0 expects a PostCreationActivity, 1 a FilterFeedActivity, 2 a ProfileFragment, and any
 * other value a MidaVoFragment.
 */
class FeedNavClickListener(
    private val arity: Int,
    private val receiver: Any
) : View.OnClickListener {
    override fun onClick(target: View?) {
        when (arity) {
            0 -> {
                val activity = receiver as PostCreationActivity
                // Unlike HomeNavClickListener, this activity is not finished here; the single-task
                // home screen closes it as it comes to the front.
                activity.startActivity(
                    Intent(activity, HomeActivity::class.java).apply {
                        putExtra("NAV_ID", R.id.midavo)
                        putExtra("SEE_MY_POSTS", true)
                    }
                )
            }
            1 -> {
                val activity = receiver as FilterFeedActivity
                // The loading flag is set before applyFilters is called, so the loading state is
                // already showing when filtering begins.
                activity.binding.isLoading = true
                activity.applyFilters()
            }
            2 -> {
                val profileFragment = receiver as ProfileFragment
                // A fragment with no context, such as a detached one, ignores the click.
                profileFragment.context?.let { context ->
                    val intent = BrinoTecActivity.IntentFactory.createIntent(context)
                    profileFragment.startActivity(intent)
                }
            }
            else -> {
                val postsFragment = receiver as MidaVoFragment
                postsFragment.toggleExpandedState()
            }
        }
    }
}
