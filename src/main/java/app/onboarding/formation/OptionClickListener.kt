package app.onboarding.formation

import android.view.View
import androidx.fragment.app.Fragment
import app.search.result.FormationType

/**
 * Only kind 0 expects a FormationTypeFragment target; any other kind takes the branch below.
 */
class OptionClickListener(
    private val kind: Int,
    private val target: Fragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val f = target as FormationTypeFragment
                f.getFormationViewModel().toggleFormationType(FormationType.ALTERNANCE)
                f.updateSelection()
            }
            else -> {
                // A target of another class throws ClassCastException here.
                val p = target as com.google.android.material.datepicker.r<Any?>
                p.a1.isEnabled = p.o0().S()
                p.Y0.toggle()
                p.N0 = if (p.N0 == 1) 0 else 1
                p.s0(p.Y0)
                p.r0()
            }
        }
    }
}
