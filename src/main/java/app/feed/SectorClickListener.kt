/*
 * Routes a click by kind: 0 opens the feed fragment's filters, and any other kind asks the
 * onboarding parent to open the sector step.
 */
package app.feed

import android.view.View
import app.lesson.picker.SectorType
import app.onboarding.profile.ProfileCompletionFragment
import app.profile.OnboardingStepFragment
import fragments.BaseFragment

class SectorClickListener(private val kind: Int, private val target: BaseFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as FeedFragment).showFilters()
            }
            else -> {
                val fragment = (target as ProfileCompletionFragment)
                // If the parent is not an OnboardingStepFragment, the safe cast gives null and the
                // click does nothing.
                val parentFragment = fragment.parentFragment
                (parentFragment as? OnboardingStepFragment)?.openStep(SectorType.SECTOR)
            }
        }
    }
}
