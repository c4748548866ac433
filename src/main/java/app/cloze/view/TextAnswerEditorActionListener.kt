/*
 * Handles an editor action on a gap's text: it refreshes the owner's descriptions while it is
 * listening, and reports the answer under missingTextId. Returning false leaves the action's
 * default handling in place.
 */
package app.cloze.view

import android.view.KeyEvent
import android.widget.TextView

class TextAnswerEditorActionListener(
    private val owner: AnswerField,
    private val listener: AnswerField.Listener,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        val answer: String = view!!.text.toString()
        if (owner.listening) owner.updateDescription(answer)
        owner.missingTextId?.let { missingTextId ->
            listener.onAnswerChanged(missingTextId, answer)
        }
        return false
    }
}
