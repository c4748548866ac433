/*
 * Handles two clicks by arity. 0 closes the post creation screen and opens the home screen on its
 * feed destination. Any other value opens AboutActivity from a ProfileFragment and does nothing if
 * that fragment has no context. A receiver of the wrong type throws when clicked.
 */
package app.community.tags

import android.content.Intent
import android.view.View
import com.garrino.education.community.R
import com.garrino.education.community.about.AboutActivity
import com.garrino.education.community.community.creation.PostCreationActivity
import com.garrino.education.community.home.HomeActivity
import app.profile.ProfileFragment

class HomeNavClickListener(
    private val arity: Int,
    private val receiver: Any
) : View.OnClickListener {
    override fun onClick(target: View?) {
        when (arity) {
            0 -> {
                val activity = receiver as PostCreationActivity
                // finish only marks the activity for closing, so calling startActivity on it
                // afterwards still launches the home screen.
                activity.finish()
                activity.startActivity(
                    Intent(activity.applicationContext, HomeActivity::class.java).apply {
                        putExtra("NAV_ID", R.id.feed)
                    }
                )
            }
            else -> {
                val profileFragment = receiver as ProfileFragment
                profileFragment.context?.let { context ->
                    val intent = AboutActivity.IntentFactory.createIntent(context)
                    profileFragment.startActivity(intent)
                }
            }
        }
    }
}
