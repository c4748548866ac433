/*
 * Submits from the post creation screen when the keyboard's Go action fires and returns true to
 * mark it handled. Any other action returns false, so default handling proceeds.
 */
package app.community.tags

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.garrino.education.community.community.creation.PostCreationActivity

class EditorActionListener(private val activity: PostCreationActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, id: Int, event: KeyEvent?): Boolean = with(
        activity
    ) {
        if (id == EditorInfo.IME_ACTION_GO) {
            submitPseudo()
            true
        } else {
            false
        }
    }
}
