package app.cloze.view
import com.garrino.education.community.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.AnswerFieldBinding

class AnswerField(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : LinearLayout(context, attrs, defStyleAttr) {
    var binding: AnswerFieldBinding? = null
    var description: String? = null
        private set
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var choices: List<String>
    var missingTextSuffix: String? = null

    var missingTextId: String? = null

    var listening = false
    var textWatcher: GapTextWatcher? = null


    fun buildDescription(answerView: TextView?): String {
        // A blank edit text yields the placeholder, even if the passed view has text.
        val answer = if (binding?.editText?.text?.isNotBlank() == true) answerView?.text
        else context.getString(R.string.answer_field_placeholder)
        return context.getString(R.string.text_field_not_found, answer, missingTextSuffix)
    }

    /**
     * Content descriptions are built from the fields' current text; newDescription is only stored.
     */
    fun updateDescription(newDescription: String?) {
        binding?.editText?.apply {
            contentDescription = buildDescription(this)
        }
        binding?.answerView?.apply {
            contentDescription = buildDescription(this)
        }

        binding?.apply {
            root.background = h1.a_2.a_3.b(
                context,
                R.drawable.upskill_ripple_gray_10_bg,
            )
        }
        description = newDescription
    }

    fun setUserAnswer(answer: String) {
        binding?.run {
            // The watcher is removed so the programmatic setText does not reach it. It is re-added
            // afterwards only if one is set.
            editText.removeTextChangedListener(textWatcher)
            editText.setText(answer)
            answerView.text = answer
        }
        // Runs after the text is set, so the descriptions reflect the new answer.
        updateDescription(answer)
        binding?.run {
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
