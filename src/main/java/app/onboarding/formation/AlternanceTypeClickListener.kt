/*
 * Toggles E_LEARNING in the fragment's view model, then redraws the selection; the fragment
 * attaches it to the third option view.
 */
package app.onboarding.formation

import android.view.View
import app.search.result.FormationType

class AlternanceTypeClickListener(private val fragment: FormationTypeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.getFormationViewModel().toggleFormationType(FormationType.E_LEARNING)
        fragment.updateSelection()
    }
}
