/*
 * Handles a click on a gap: if focusOnClick is set, it focuses the owner's edit text and opens the
 * keyboard, then reports the click and id.
 */
package app.cloze.view

import android.view.View
import app.ui4.showKeyboard

class TextAnswerClickListener(
    private val focusOnClick: Boolean,
    private val owner: AnswerField,
    private val listener: AnswerField.Listener,
    private val id: String,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (focusOnClick) {
            owner.binding?.editText?.requestFocus()
            owner.binding?.editText?.showKeyboard()
        }
        listener.onMissingClick(view!!, id)
    }
}
