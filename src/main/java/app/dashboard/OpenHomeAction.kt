/*
 * A zero-argument callback that starts HomeActivity, passing the lessons navigation id to
 * createIntent.
 */
package app.dashboard

import androidx.fragment.app.Fragment
import com.garrino.education.community.R
import com.garrino.education.community.home.HomeActivity

internal class OpenHomeAction(private val fragment: Fragment) : Function0<Unit> {
    override fun invoke() {
        // requireContext throws if the fragment is no longer attached.
        fragment.requireContext().startActivity(
            HomeActivity.createIntent(fragment.requireContext(), R.id.navigation_lessons)
        )
    }
}
