package app.widget

import app.cloze.view.AnswerField

/** Posted to a gap's queue: shows [text] as the gap's answer once the gap is laid out. */
class DelayedTextSetter(
    private val field: AnswerField,
    private val text: String,
) : Runnable {
    override fun run() {
        field.setUserAnswer(text)
    }
}
