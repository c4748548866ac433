/*
 * Dispatches five clicks by arity, each casting the receiver to the type its branch expects. The
 * clicks choose the orientation topic during post creation, forward a code click to the adapter's
 * listener, open the premium screen from the profile, return from MidaVoFragment to the home
 * screen's feed destination, or dismiss the report fragment. A receiver of the wrong type throws
 * ClassCastException only when the view is clicked.
 */
package app.community.tags

import android.view.View
import com.garrino.education.community.R
import com.garrino.education.community.community.creation.PostCreationActivity
import com.garrino.education.community.home.HomeActivity
import com.garrino.education.community.premium.PremiumActivity
import com.garrino.education.community.premium.ObneZaAdapter
import app.profile.ProfileFragment
import midavo.MidaVoFragment
import app.report.ReportContentFragment

/**
 * Arity 0 expects a PostCreationActivity, 1 a ObneZaAdapter, 2 a ProfileFragment, 3 a
 * MidaVoFragment, and any other value a ReportContentFragment.
 */
class PremiumClickListener(
    private val arity: Int,
    private val receiver: Any
) : View.OnClickListener {
    override fun onClick(target: View?) {
        when (arity) {
            0 -> {
                val activity = receiver as PostCreationActivity
                activity.selectTopic(PostTopic.ORIENTATION)
            }
            1 -> {
                val adapter = receiver as ObneZaAdapter
                adapter.listener.onCodeClicked()
            }
            2 -> {
                val profileFragment = receiver as ProfileFragment
                // Both fragment branches skip navigation when the fragment has no context, as when
                // it is detached.
                profileFragment.context?.let { context ->
                    val intent = PremiumActivity.IntentFactory.createIntent(context)
                    profileFragment.startActivity(intent)
                }
            }
            3 -> {
                val midavoFragment = receiver as MidaVoFragment
                midavoFragment.context?.let { context ->
                    val intent = HomeActivity.IntentFactory.createIntent(
                        context,
                        R.id.feed
                    )
                    midavoFragment.startActivity(intent)
                }
            }
            else -> {
                val reportFragment = receiver as ReportContentFragment
                reportFragment.dismiss()
            }
        }
    }
}
