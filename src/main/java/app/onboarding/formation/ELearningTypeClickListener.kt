/*
 * Toggles ANY in the fragment's view model and redraws the selection; the fragment attaches it to
 * the second option view.
 */
package app.onboarding.formation

import android.view.View
import app.search.result.FormationType

class ELearningTypeClickListener(private val fragment: FormationTypeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.getFormationViewModel().toggleFormationType(FormationType.ANY)
        fragment.updateSelection()
    }
}
