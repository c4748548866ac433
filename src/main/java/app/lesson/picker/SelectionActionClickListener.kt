/*
 * Click handler that disables the action button, stores the chosen ids in the scholarship profile
 * info according to the host's scholarshipType, then moves onboarding to the next step.
 */
package app.lesson.picker

import android.view.View
import app.profile.OnboardingStepFragment

class SelectionActionClickListener(
    private val host: ScholarshipSelectionFragment,
    private val selectedItemIds: List<String>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        host.binding?.actionButton?.isEnabled = false

        val info = host.viewModel.scholarshipProfile?.statusRelatedProfileInfo
        when (host.scholarshipType) {
            // Single-choice types take only the first id, and first() throws on an empty list.
            // SPECIALITY and SECTOR pass every id as an ArrayList. If info is null, nothing is
            // stored, but navigation still runs.
            SectorType.STATUS -> info?.selectScholarship(selectedItemIds.first())
            SectorType.LEVEL -> info?.selectLevel(selectedItemIds.first())
            SectorType.DIPLOMA -> info?.selectDiploma(selectedItemIds.first())
            SectorType.SPECIALITY -> info?.selectSpecialities(ArrayList(selectedItemIds))
            SectorType.DOMAIN -> info?.selectSector(selectedItemIds.first())
            SectorType.SECTOR -> info?.selectSectors(ArrayList(selectedItemIds))
        }

        (host.parentFragment as? OnboardingStepFragment)?.navigateToNextStep()
    }
}
