/*
 * Copies the chosen formation type into the shared profile and then asks the parent onboarding
 * step fragment to advance.
 */
package app.onboarding.formation

import android.view.View
import app.profile.OnboardingStepFragment

class SaveAndContinueClickListener(private val fragment: FormationTypeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val profile = fragment.onboardingViewModel.value.scholarshipProfile
        val statusRelatedProfileInfo = profile?.statusRelatedProfileInfo
        // If the profile or its status info is null, the write is skipped but navigation is still
        // attempted.
        statusRelatedProfileInfo?.formationType = fragment.getFormationViewModel().selectedFormationType
        // Navigation happens only when the parent is an OnboardingStepFragment.
        val parentOnboardingStepFragment = fragment.parentFragment as? OnboardingStepFragment
        parentOnboardingStepFragment?.navigateToNextStep()
    }
}
