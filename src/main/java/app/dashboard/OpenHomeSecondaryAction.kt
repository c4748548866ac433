/*
 * Matches OpenHomeAction except that it passes the exam-prep navigation id to
 * HomeActivity.createIntent.
 */
package app.dashboard

import androidx.fragment.app.Fragment
import com.garrino.education.community.R
import com.garrino.education.community.home.HomeActivity

internal class OpenHomeSecondaryAction(private val fragment: Fragment) : Function0<Unit> {
    override fun invoke() {
        // requireContext throws when the fragment is detached.
        fragment.requireContext().startActivity(
            HomeActivity.createIntent(fragment.requireContext(), R.id.navigation_exam_prep)
        )
    }
}
