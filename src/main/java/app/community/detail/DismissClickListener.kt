/*
 * Dismisses one of two dialog types chosen by action code. 0 expects a SetPseudoDialogFragment and
 * anything else a ResetPasswordSuccessDialogFragment; a mismatched dialog throws
 * ClassCastException instead of being dismissed.
 */
package app.community.detail

import android.view.View
import androidx.fragment.app.DialogFragment
import com.garrino.education.community.community.detail.SetPseudoDialogFragment
import ui.password.ResetPasswordSuccessDialogFragment

class DismissClickListener(
    private val dialog: DialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (dialog as SetPseudoDialogFragment).dismiss()
            else -> (dialog as ResetPasswordSuccessDialogFragment).dismiss()
        }
    }

}
