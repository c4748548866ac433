package app.lesson.picker

import android.view.View
import app.profile.OnboardingStepFragment

class SelectionActionClickListener(
    private val host: ScholarshipSelectionFragment,
    private val selectedItemIds: List<String>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Disabled so repeated taps can't store the selection or navigate twice.
        host.binding?.actionButton?.isEnabled = false

        when (host.scholarshipType.value) {
            // first() throws on an empty list. The button is enabled only when something is
            // selected.
            ScholarshipType.MajorCategory -> host.viewModel.onboardingProfileInfo?.statusRelatedProfileInfo?.setMajorCategory(selectedItemIds.first())
            ScholarshipType.Major -> host.viewModel.onboardingProfileInfo?.statusRelatedProfileInfo?.setMajor(selectedItemIds.first())
            ScholarshipType.StudyLevel -> host.viewModel.onboardingProfileInfo?.statusRelatedProfileInfo?.setStudyLevel(selectedItemIds.first())
            // Multi-value types get the whole selection as a new ArrayList.
            ScholarshipType.StudyTypes -> host.viewModel.onboardingProfileInfo?.statusRelatedProfileInfo?.setStudyTypes(ArrayList(selectedItemIds))
            ScholarshipType.CareerInterest -> host.viewModel.onboardingProfileInfo?.statusRelatedProfileInfo?.setCareerInterest(selectedItemIds.first())
            ScholarshipType.StudyFields -> host.viewModel.onboardingProfileInfo?.statusRelatedProfileInfo?.setStudyFields(ArrayList(selectedItemIds))
        }

        (host.parentFragment as? OnboardingStepFragment)?.navigateToNextStep()
    }
}
