/*
 * Click handler that disables the host's action button, then advances onboarding if the parent
 * fragment is an OnboardingStepFragment.
 */
package app.lesson.picker

import android.view.View
import app.profile.OnboardingStepFragment

class ConfirmClickListener(
    private val host: ScholarshipSelectionFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        host.binding?.actionButton?.isEnabled = false
        (host.parentFragment as? OnboardingStepFragment)?.navigateToNextStep()
    }
}
