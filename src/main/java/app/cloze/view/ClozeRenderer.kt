package app.cloze.view
import com.garrino.education.community.R

import app.binding.AnswerFieldBinding
import app.referrer.DimensionUtils
import app.ui4.setHtmlText
import app.widget.DelayedTextSetter
import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import quiz.Describable
import quiz.GapItem
import quiz.Question
import java.util.regex.Pattern

/**
 * Renders the question text into a flexbox, one child per word, with each gap token turned into an
 * inline AnswerField. It rebuilds the container's accessibility text from the question, and after
 * grading swaps each field's input for a result view. render must run first: it stores the layout
 * that updateDescription and refreshDescriptions read, and they return early without it.
 */
class ClozeRenderer<T>(private val context: Context, private val question: Question<T>, private val listener: ClozeListener) where T: GapItem, T : Describable {

    /**
     * Set by render and read by the other methods; while it is null, the description updates do
     * nothing.
     */
    var flexLayout: FlexboxLayout? = null
    private val inflater = lazy { LayoutInflater.from(context) }
    /**
     * Compiled on first use; matches() must cover the whole word. For "(foo[index2])." group 1 is
     * "(foo", group 2 is "[index2]", group 3 is "2" and group 4 is ")."; the greedy first group
     * means a word with two tokens keeps only the last one as the gap.
     */
    private val gapPattern = lazy { Pattern.compile("(.*)(\\[index(.+)])(.*)") }
    fun render(flex: FlexboxLayout){
        flexLayout = flex
        // A line break is either a real newline or a literal <br/> tag, so both source formats
        // produce the same rows.
        val lines = question.text.split("(\\n)|(<br/>)".toRegex())
        lines.forEachIndexed { index, line ->
            if (line.isBlank()) {
                // A blank line, such as from two breaks in a row, becomes a full-width 15dp spacer
                // for paragraph spacing.
                val height = DimensionUtils.dpToPx(15)
                val dummyView = Space(context)
                dummyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                flexLayout?.addView(dummyView)
            } else {

                // Splitting on single spaces means two spaces in a row yield an empty word, which
                // is rendered as an empty text view.
                val split = line.split(" ")
                split.forEachIndexed { spaceIndex, word ->
                    val matcher = gapPattern.value.matcher(word)
                    if (matcher.matches()) {
                        val id = matcher.group(2)!!
                        val indexSuffix = matcher.group(3)!!
                        val firstWord = matcher.group(1)
                        val lastWord = matcher.group(4)
                        // Items are matched on the whole bracketed token (group 2), not the bare
                        // suffix, so placeholder values must look like "[index2]"; every matching
                        // item's description counts as an accepted answer.
                        val correctAnswers: List<String> = question.items.asSequence().filter { it.placeholder == id }.map { it.description }.toList()
                        val binding = AnswerField(context)
                        binding.correctAnswers = emptyList()
                        binding.listening = true
                        binding.binding = AnswerFieldBinding.inflate(LayoutInflater.from(context), binding)
                        binding.orientation = LinearLayout.HORIZONTAL
                        binding.gravity = Gravity.CENTER
                        // the wrong answer is shown struck through
                        binding.binding?.first?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
                        // first() throws if no question item carries this placeholder, so each
                        // token in the text needs at least one matching item.
                        val correctAnswer = correctAnswers.first()
                        val viewId = id
                        val isFreeText = question.type == Question.QuestionType.MISSING_TEXT_FREE_TEXT
                        binding.missingTextId = viewId
                        binding.correctAnswers = correctAnswers
                        binding.missingTextSuffix = indexSuffix
                        binding.listening = isFreeText
                        // Both result views are given the first accepted answer;
                        // refreshDescriptions later overwrites third with the typed text when the
                        // answer is correct and shows second when it is not.
                        binding.binding?.third?.text = correctAnswer
                        binding.binding?.second?.text = correctAnswer
                        binding.binding?.bindingTextPrefix?.root?.text = firstWord
                        binding.binding?.bindingTextPostfix?.root?.text = lastWord
                        binding.binding?.input?.contentDescription = binding.buildDescription(binding.binding?.input)
                        binding.binding?.hint?.contentDescription = binding.buildDescription(binding.binding?.input)
                        val view1 = binding.binding?.input!!
                        view1.setOnClickListener {
                            if (view1.isEnabled)
                                view1.visibility = View.VISIBLE

                            binding.binding?.second?.visibility = View.GONE
                        }
                        // The watcher is also stored on the field so refreshDescriptions can
                        // detach it before grading changes the views.
                        val charSequencers = GapTextWatcher(binding, listener)
                        view1.addTextChangedListener(charSequencers)
                        binding.textWatcher = charSequencers
                        view1.setOnEditorActionListener(TextAnswerEditorActionListener(binding, listener))
                        binding.binding?.container?.setOnClickListener(TextAnswerClickListener(isFreeText, binding, listener, viewId))
                        // if text free answer then show input
                        // otherwise show the hint
                        if (isFreeText) {
                            view1.visibility = View.VISIBLE
                            binding.binding?.hint?.visibility = View.GONE
                        } else {
                            view1.visibility = View.GONE
                            binding.binding?.hint?.visibility = View.VISIBLE
                        }
                        // A previously stored answer for this token is restored. post queues the
                        // setter on the view's message queue, so it runs after the field has been
                        // added to the layout below; a null result leaves the field empty.
                        listener.getTextForId(viewId)?.also { text ->
                            binding.post(DelayedTextSetter(binding, text))
                        }
                        flexLayout?.addView(binding)
                    } else {
                        // Inflated with attachToRoot false so the flexbox's layout params are
                        // applied, then added explicitly; each word goes through the HTML setter,
                        // so inline markup inside a word is rendered.
                        val textView: TextView = inflater.value.inflate(R.layout.view_task_cloze_text, flexLayout, false) as TextView
                        textView.setHtmlText(word, true)
                        flexLayout?.addView(textView)
                    }
                    // A 4dp spacer goes between words, but not after the last word of a line.
                    if(spaceIndex < split.size - 1){
                        val dummyView = Space(context)
                        dummyView.layoutParams = ViewGroup.LayoutParams(DimensionUtils.dpToPx(4), ViewGroup.LayoutParams.WRAP_CONTENT)
                        flexLayout?.addView(dummyView)
                    }
                }
            }

            // A full-width 1dp spacer separates text lines; its parent width forces the next
            // line's words onto a new flex row when the flexbox wraps.
            if(index < lines.size - 1){

                val dummyView = Space(context)
                dummyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(1))

                flexLayout?.addView(dummyView)
            }
        }
        // The map is keyed by the full token, as is updateDescription's lookup; if a token appears
        // twice, the later field's description wins.
        val choices = HashMap<String?, String?>()
        for (i in 0 until flex.childCount){
            val child = flex.getChildAt(i)
            if(child is AnswerField){
                child.missingTextId?.also {
                    choices[it] = child.description
                }
            }
        }
        updateDescription(choices)
    }

    /**
     * Replaces each token in the raw question text with a position label built from the token's
     * suffix. The choice for that token is added when it is non-blank. For "A [index1] B" with
     * choice "x" the result is "A " + label("1") + " : x," + " B"; with no choice only "," follows
     * the label.
     */
    private fun updateDescription(choices: HashMap<String?, String?>?) {
        val vg = flexLayout?:return
        // create description for whole container
        val question = question.text
        fun createDescription(matchResult: MatchResult): CharSequence {
            return context.getString(R.string.question_gap_position_description, matchResult.groupValues.getOrNull(1)) +
                    (matchResult.groupValues.getOrNull(0)?.let { choices?.get(it) }?.takeIf { it.isNotBlank() }?.run { " : $this," } ?: ",")
        }

        // The lazy (.+?) stops at the first "]", so adjacent tokens are matched separately.
        val matcher = "\\[index(.+?)]".toRegex().find(question)
        vg.contentDescription = if(matcher != null) {
            val sb = StringBuilder(question.length)
            var index = 0
            var result: MatchResult? = matcher
            // Each pass copies the text before the match plus its replacement and then moves past
            // the match. The loop stops when no text or no further match remains, and it then
            // copies any trailing text once.
            while(true) {
                sb.append(question, index, result!!.range.first).append(createDescription(result))
                index = result.range.last + 1
                result = result.next()
                if(index < question.length && result != null) continue
                if(index < question.length) {
                    sb.append(question, index, question.length)
                }
                break
            }
            sb.toString()
        } else question
    }

    /**
     * Grades every answer field in place. It disables the container and detaches the text watcher
     * so later view changes raise no more callbacks. Each typed text is compared by exact,
     * case-sensitive string equality against the accepted answers.
     */
    fun refreshDescriptions() {
        val vg = flexLayout?:return
        val answers = HashMap<String?, String?>()
            for(i in 0 until vg.childCount) {
                val child = vg.getChildAt(i)
                if(child is AnswerField) {
                    val binding = child.binding
                    binding?.container?.isEnabled = false
                    val watcher = child.textWatcher
                    if(watcher != null && binding != null) {
                        binding.input.removeTextChangedListener(watcher)
                    }
                    // A correct answer is shown in third with the correct background. A wrong
                    // answer appears struck through in first, with the expected answer in second
                    // and the incorrect background.
                    if(binding?.input?.text.toString() in child.correctAnswers) {
                        binding?.third?.text = binding?.input?.text
                        binding?.third?.visibility = View.VISIBLE
                        binding?.third?.contentDescription = child.context.getString(R.string.question_answered_correctly_txt, binding?.third?.text)
                        binding?.container?.background = child.context.getDrawable(R.drawable.view_task_cloze_answer_correct)
                        child.description = child.context.getString(R.string.question_answered_correctly_txt, binding?.input?.text)
                    } else {
                        binding?.first?.text = binding?.input?.text
                        binding?.first?.contentDescription = child.context.getString(R.string.question_answered_incorrectly_txt, binding?.input?.text)
                        binding?.first?.visibility = View.VISIBLE
                        binding?.second?.visibility = View.VISIBLE
                        binding?.second?.contentDescription = child.context.getString(R.string.question_btn_answered_correctly_txt, binding?.second?.text)
                        binding?.container?.background = child.context.getDrawable(R.drawable.view_task_cloze_answer_incorrect)
                        child.description = child.context.getString(R.string.question_answered_incorrectly_correct_txt, binding?.input?.text, binding?.second?.text)
                    }
                    // After grading, only the result views stay visible; the input and hint are
                    // hidden in both cases.
                    binding?.input?.visibility = View.GONE
                    binding?.hint?.visibility = View.GONE
                    val missingTextId = child.missingTextId
                    if(missingTextId != null) {
                        answers[missingTextId] = child.description
                    }
                }
            }
        // The container description is rebuilt from the graded descriptions, so screen readers
        // announce each result in place of its token.
        updateDescription(answers)
    }

    /**
     * Adds per-token text lookup to the field listener; render calls it once for each gap to
     * restore earlier input.
     */
    interface ClozeListener : AnswerField.Listener{
        fun getTextForId(id: String): String?
    }

}
