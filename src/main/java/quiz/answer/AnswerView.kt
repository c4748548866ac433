package quiz.answer

import android.content.Context
import android.widget.LinearLayout
import com.garrino.education.community.R
import databinding.AnswerBinding

/**
 * One answer of a choice question. The selection is the view's selected state; once the answers
 * are revealed, applyState shows whether this answer was right and whether it was chosen.
 */
class AnswerView(context: Context) : LinearLayout(context) {

    var binding: AnswerBinding? = null

    enum class AnswerState {
        SELECTED_VALID,
        SELECTED_WRONG,
        NOT_SELECTED_VALID,
        NOT_SELECTED_WRONG
    }

    init {
        setBackgroundResource(R.drawable.answer_background)
    }

    /** A right answer is shown green, a wrong chosen one red; a wrong one not chosen stays as is. */
    fun applyState(state: AnswerState) {
        when (state) {
            AnswerState.SELECTED_VALID,
            AnswerState.NOT_SELECTED_VALID -> setBackgroundResource(R.drawable.view_task_cloze_answer_correct)
            AnswerState.SELECTED_WRONG -> setBackgroundResource(R.drawable.view_task_cloze_answer_incorrect)
            AnswerState.NOT_SELECTED_WRONG -> Unit
        }
    }
}
