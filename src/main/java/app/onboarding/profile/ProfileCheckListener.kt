/*
 * Copies the check state into the profile's external candidate choice, and drops the change when
 * no profile or status info is loaded.
 */
package app.onboarding.profile

import android.widget.CompoundButton

class ProfileCheckListener(
    private val fragment: ProfileCompletionFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.getCountryViewModel().profile?.statusRelatedProfileInfo?.externalCandidateChoice = isChecked
    }
}
