/*
 * Dispatches a click by kind. Kind 0 treats the target as a FormationTypeFragment and toggles
 * ALTERNANCE; any other kind treats it as a MaterialDatePicker and clicks its header toggle.
 */
package app.onboarding.formation

import android.view.View
import androidx.fragment.app.Fragment
import app.search.result.FormationType

class OptionClickListener(
    private val kind: Int,
    private val target: Fragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // This cast throws ClassCastException if kind 0 is paired with any other fragment.
                val f = target as FormationTypeFragment
                f.getFormationViewModel().toggleFormationType(FormationType.ALTERNANCE)
                f.updateSelection()
            }
            else -> {
                // This cast, like the one for kind 0, requires the target to match its kind; the
                // dialog must also exist when clicked.
                val p = target as com.google.android.material.datepicker.MaterialDatePicker<*>
                // The picker's header toggle: its own listener switches between calendar and text input.
                p.requireDialog().findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)?.performClick()
            }
        }
    }
}
