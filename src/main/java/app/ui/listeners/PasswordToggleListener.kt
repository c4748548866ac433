
/*
 * Click handler chosen by kind: kind 0 switches a password field between masked and plain text,
 * and any other kind opens the level step in the parent onboarding fragment.
 */
package app.ui.listeners

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.profile.OnboardingStepFragment
import app.lesson.picker.SectorType
import app.onboarding.profile.ProfileCompletionFragment

/** Click handler whose action on [target] is chosen by [kind]. */
class PasswordToggleListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val box = target as PasswordFieldHolder
                val input = box.editText ?: return
                // Replacing the transformation method can move the cursor, so the selection end is
                // saved first and put back afterwards; -1, meaning no selection, is skipped.
                val caret = input.selectionEnd
                if (input.transformationMethod is PasswordTransformationMethod) {
                    input.transformationMethod = null
                } else {
                    input.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (caret >= 0) input.setSelection(caret)
                box.refreshIconState()
            }
            else -> {
                (target as ProfileCompletionFragment).let {
                    // If the parent is not an OnboardingStepFragment, the click does nothing.
                    val host = it.parentFragment as? OnboardingStepFragment
                    host?.openStep(SectorType.LEVEL)
                }
            }
        }
    }

}
