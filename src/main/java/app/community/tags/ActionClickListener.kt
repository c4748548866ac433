/*
 * Routes a click to one of four actions chosen by the arity given at construction, casting the
 * receiver to the type that arity expects, so a mismatched pair throws ClassCastException only
 * when the view is clicked. The actions submit from post creation, apply filters and close the
 * filter screen, open the premium screen from the profile, or toggle MidaVoFragment's expanded
 * state and then launch a question post.
 */
package app.community.tags

import android.view.View
import com.garrino.education.community.community.creation.PostCreationActivity
import com.garrino.education.community.community.feed.filter.FilterFeedActivity
import com.garrino.education.community.premium.PremiumActivity
import app.profile.ProfileFragment
import midavo.MidaVoFragment
import community.model.PostType

/**
 * Arity 0 expects a PostCreationActivity, 1 a FilterFeedActivity, 2 a ProfileFragment, and any
 * other value a MidaVoFragment.
 */
class ActionClickListener(
    private val arity: Int,
    private val receiver: Any
) : View.OnClickListener {
    override fun onClick(target: View?) {
        when (arity) {
            0 -> (receiver as PostCreationActivity).submitPseudo()
            1 -> (receiver as FilterFeedActivity).run {
                applyFilters()
                // finish runs after applyFilters, so the filters are applied before the screen
                // closes.
                finish()
            }
            2 -> {
                val profileFragment = receiver as ProfileFragment
                // A fragment without a context ignores the click.
                profileFragment.context?.let { context ->
                    val intent = PremiumActivity.IntentFactory.createIntent(context)
                    profileFragment.startActivity(intent)
                }
            }
            else -> {
                val postsFragment = receiver as MidaVoFragment
                postsFragment.toggleExpandedState()
                postsFragment.launchCreation(PostType.QUESTION)
            }
        }
    }
}
