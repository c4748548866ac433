/*
 * Toggles INITIAL in the fragment's view model and redraws the selection; the fragment attaches it
 * to the fourth option view.
 */
package app.onboarding.formation

import android.view.View
import app.search.result.FormationType

class InitialTypeClickListener(private val fragment: FormationTypeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.getFormationViewModel().toggleFormationType(FormationType.INITIAL)
        fragment.updateSelection()
    }
}
