/*
 * Opens the status step on click only when the fragment's parent is an OnboardingStepFragment, and
 * otherwise does nothing.
 */
package app.onboarding.profile

import android.view.View
import app.lesson.picker.SectorType
import app.profile.OnboardingStepFragment

class StatusClickListener(
    private val fragment: ProfileCompletionFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.parentFragment as? OnboardingStepFragment)?.openStep(SectorType.STATUS)
    }
}
