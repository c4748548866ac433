/*
 * A gap in a cloze exercise, built on a LinearLayout, that reaches its edit field and answer view
 * through an optional binding and holds the gap's choices, description suffix, id and text
 * watcher. Both views get their accessibility descriptions from the current typed text.
 * setUserAnswer writes an answer into both views while the watcher is detached, so the listener
 * never sees that write as typing. The click and editor-action listeners in this package read the
 * binding, listening and missingTextId, and report through Listener.
 */
package app.cloze.view
import com.garrino.education.community.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.binding.AnswerFieldBinding

class AnswerField(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : LinearLayout(context, attrs, defStyleAttr) {
    /** A gap built in code, with no XML attributes. */
    constructor(context: Context) : this(context, null, 0)

    /**
     * Stays null until a caller sets it; every method reaches it through safe calls, so with no
     * binding they skip the view updates.
     */
    var binding: AnswerFieldBinding? = null
    var description: String? = null
    /**
     * Reading choices or correctAnswers before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var choices: List<String>
    /** The answers accepted for this gap: the same list as [choices]. */
    var correctAnswers: List<String>
        get() = choices
        set(value) { choices = value }

    var missingTextSuffix: String? = null

    var missingTextId: String? = null

    /**
     * When true, TextAnswerEditorActionListener refreshes the descriptions on each editor action.
     */
    var listening = false
    var textWatcher: GapTextWatcher? = null


    /**
     * The non-blank check is made on the edit text, whichever view is passed, so blank or
     * whitespace-only input yields the placeholder for both views.
     */
    fun buildDescription(answerView: TextView?): String {
        val answer = if (binding?.editText?.text?.isNotBlank() == true) answerView?.text
        else context.getString(R.string.answer_field_placeholder)
        return context.getString(R.string.text_field_not_found, answer, missingTextSuffix)
    }

    /**
     * The content descriptions come from the current view text; newDescription is only stored in
     * description.
     */
    fun updateDescription(newDescription: String?) {
        binding?.editText?.apply {
            contentDescription = buildDescription(this)
        }
        binding?.answerView?.apply {
            contentDescription = buildDescription(this)
        }

        binding?.apply {
            root.background = AppCompatResources.getDrawable(
                context,
                R.drawable.upskill_ripple_gray_10_bg,
            )
        }
        description = newDescription
    }

    fun setUserAnswer(answer: String) {
        binding?.run {
            // Detaching the watcher first keeps setText from reaching it; it is added back after
            // the descriptions are refreshed.
            editText.removeTextChangedListener(textWatcher)
            editText.setText(answer)
            answerView.text = answer
        }
        updateDescription(answer)
        binding?.run {
            // With no watcher set, nothing is reattached.
            textWatcher?.let {
                editText.addTextChangedListener(it)
            }
        }
    }

    interface Listener {
        fun onMissingClick(view: View, fieldId: String)
        fun onAnswerChanged(fieldId: String, userAnswer: String)
    }
}
