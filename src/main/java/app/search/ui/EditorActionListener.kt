/*
 * Runs the fragment's search when the keyboard's search action fires.
 */
package app.search.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal class EditorActionListener constructor(private val owner: SearchFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Returning true marks the action as consumed; every other action returns false and is
        // left to default handling.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            owner.performSearch()
            true
        } else {
            false
        }
    }
}
