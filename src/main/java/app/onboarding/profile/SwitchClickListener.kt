/*
 * Handles one click by kind: 0 flips the consent-no label of a ProfileCompletionFragment, and any
 * other kind forwards the click to the root view of an AnswerField.
 */
package app.onboarding.profile

import android.view.View
import app.cloze.view.AnswerField

class SwitchClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as ProfileCompletionFragment
                fragment.binding?.apply {
                    consentNoLabel.isSelected = !consentNoLabel.isSelected
                    // Selecting no sets consent to false and clears the yes label, so at most one
                    // label stays selected, while deselecting no resets consent to null.
                    if (consentNoLabel.isSelected) {
                        fragment.getCountryViewModel().profile?.consent = false
                        consentYesLabel.isSelected = false
                    } else {
                        fragment.getCountryViewModel().profile?.consent = null
                    }
                }
                fragment.updateSubmitButton()
            }
            else -> (target as AnswerField).binding?.root?.performClick()
        }
    }
}
