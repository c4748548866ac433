/*
 * Submits the pseudo when the keyboard's Go action fires.
 */
package app.community.detail

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.garrino.education.community.community.detail.SetPseudoDialogFragment

class SearchEditorActionListener(private val fragment: SetPseudoDialogFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true marks the action consumed. Any other action returns false, so the default
        // editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            fragment.submitPseudo()
            return true
        }
        return false
    }

}
