package app.cloze.view

import android.text.Editable
import android.text.TextWatcher

/**
 * Follows what the user types in a gap: refreshes the gap's description while [owner] is
 * listening and hands the answer to [listener] under the gap's id.
 */
class GapTextWatcher(
    private val owner: AnswerField,
    private val listener: AnswerField.Listener,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val answer = s?.toString().orEmpty()
        if (owner.listening) owner.updateDescription(answer)
        owner.missingTextId?.let { missingTextId ->
            listener.onAnswerChanged(missingTextId, answer)
        }
    }
}
