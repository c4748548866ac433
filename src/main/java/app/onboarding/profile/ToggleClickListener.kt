/*
 * Flips the consent-yes label: selecting it sets consent to true and clears the no label,
 * deselecting it resets consent to null, and the submit button is refreshed either way.
 */
package app.onboarding.profile

import android.view.View

class ToggleClickListener(
    private val fragment: ProfileCompletionFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding?.apply {
            consentYesLabel.isSelected = !consentYesLabel.isSelected
            if (consentYesLabel.isSelected) {
                fragment.getCountryViewModel().profile?.consent = true
                consentNoLabel.isSelected = false
            } else {
                fragment.getCountryViewModel().profile?.consent = null
            }
        }
        fragment.updateSubmitButton()
    }
}
