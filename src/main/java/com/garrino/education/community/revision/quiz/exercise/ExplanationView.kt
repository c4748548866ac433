/*
 * Shows the result of an answered exercise and then either its explanation or a locked notice. The
 * view is a vertical LinearLayout that stays hidden until setExplanation or setLockedExplanation
 * shows it. Both of those call setAnswerState first, then switch between the explanation list and
 * the notice with its button. Each explanation is one RecyclerView row from ExplanationAdapter,
 * and each row holds its own media list with a nested MediaAdapter.
 */
package com.garrino.education.community.revision.quiz.exercise

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.gallery.MediaAdapter
import app.gallery.SpacingDecoration
import app.quiz.UpgradeClickListener
import app.referrer.DimensionUtils
import app.binding.ExerciseListBinding
import app.binding.MathContentBinding
import app.ui4.setHtmlText
import com.garrino.education.community.R
import mathstyle.MathFontSize
import mathstyle.renderMath
import androidx.recyclerview.widget.LinearLayoutManager
import quiz.Explanation
import kotlin.text.isBlank

class ExplanationView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, -1) {

    /**
     * Passing this as the parent attaches the inflated layout's views directly to this view.
     */
    private val binding = ExerciseListBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The click listener is set once here; setLockedExplanation only changes the button's text
        // and visibility.
        binding.toggleButton.setOnClickListener(UpgradeClickListener(context))

        val padding = DimensionUtils.dpToPx(16)
        setPadding(padding, padding, padding, padding)
        orientation = VERTICAL
        // Stays hidden until one of the two setters makes it visible.
        visibility = View.GONE
        isFocusable = true
    }

    /**
     * Picks the title text, color and start icon from the result: green and successful when
     * correct, red and unsuccessful otherwise.
     */
    fun setAnswerState(isCorrect: Boolean) {
        val title: String
        val color: Int
        val icon: Int
        if (isCorrect) {
            title = resources.getString(R.string.quiz_answer_correct)
            color = ContextCompat.getColor(context, R.color.green)
            icon = R.drawable.successful

        } else {
            title = resources.getString(R.string.quiz_answer_incorrect)
            color = ContextCompat.getColor(context, R.color.red)
            icon = R.drawable.unsuccessful
        }
        binding.title.text = title
        binding.title.setTextColor(color)
        // A relative start drawable sits before the text, so it is on the right in right-to-left
        // layouts.
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
 }

    /**
     * Shows the whole explanation of an exercise, under the title of the answer's result.
     */
    fun setExplanation(quizId: String, explanation: List<Explanation?>, hasLatex: Boolean, areAnswersCorrect: Boolean) {
        setAnswerState(areAnswersCorrect)
        binding.subtitleView.visibility = View.GONE
        binding.toggleButton.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // The view is reused across exercises, so the layout manager is created only on the first
        // call.
        if (binding.recyclerView.layoutManager == null) {
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
        }
        // A new adapter is made on each call because quizId and hasLatex are fixed per adapter;
        // null entries are dropped before the list is submitted.
        binding.recyclerView.adapter = ExplanationAdapter(quizId, hasLatex).apply {
            submitList(explanation.filterNotNull())
        }
        visibility = View.VISIBLE
    }

    /**
     * Shows the answer's result with the explanation locked: a notice and the button to the
     * premium screen take its place.
     */
    fun setLockedExplanation(quizId: String, explanation: List<Explanation?>, areAnswersCorrect: Boolean) {
        setAnswerState(areAnswersCorrect)
        // Removing the adapter drops the rows of any explanation shown earlier in this reused
        // view.
        binding.recyclerView.adapter = null
        binding.recyclerView.visibility = View.GONE
        binding.subtitleView.setText(R.string.explanation_locked)
        binding.subtitleView.visibility = View.VISIBLE
        binding.toggleButton.setText(R.string.explanation_unlock)
        binding.toggleButton.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    /**
     * showMathJax decides for every row whether its text goes to the math view or to the HTML text
     * view.
     */
    class ExplanationAdapter(private val quizId: String, private val showMathJax: Boolean) :
        ListAdapter<Explanation, ExplanationViewHolder>(ExplanationDiffCallback) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExplanationViewHolder {
            val binding = MathContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ExplanationViewHolder(quizId, showMathJax, binding)
        }

        override fun onBindViewHolder(holder: ExplanationViewHolder, position: Int) {
            val item: Explanation? = getItem(position)
            item?.run {
                // Blank text hides the math and text views; media are still submitted below.
                if (text.isBlank()) {
                    holder.binding.mathView.visibility = View.GONE
                    holder.binding.textView.visibility = View.GONE
                } else if (holder.showMathJax) {
                    holder.binding.textView.visibility = View.GONE
                    holder.binding.mathView.visibility = View.VISIBLE
                    holder.binding.mathView.renderMath(text, parameters = null,
                        fullTemplate = "explanation_template.html", fontSizeExtra =  MathFontSize.EXPLANATION)

                } else {
                    holder.binding.mathView.visibility = View.GONE
                    holder.binding.textView.visibility = View.VISIBLE
                    holder.binding.textView.setHtmlText(text, true)
                }

                // A null media list is submitted as empty, so a recycled holder does not keep the
                // media of its previous row.
                holder.explanationAdapter.submitList(medias ?: listOf())
            }
        }
    }

    class ExplanationViewHolder(quizId: String, val showMathJax: Boolean,
                                val binding: MathContentBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder has its own media adapter, which is refilled on every bind.
         */
        val explanationAdapter = MediaAdapter(quizId)
        init {
            binding.recyclerView.apply {
                adapter = explanationAdapter

                // Keeps at most one spacing decoration on the media list.
                if (itemDecorationCount == 0) {
                    addItemDecoration(SpacingDecoration())
                }
            }
        }
    }

    /**
     * Items match only when they are the same instance, so equal but newly created explanations
     * count as removed and inserted. Contents are compared with equals.
     */
    object ExplanationDiffCallback : DiffUtil.ItemCallback<Explanation>() {
        override fun areItemsTheSame(oldItem: Explanation, newItem: Explanation) =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: Explanation, newItem: Explanation) =
            oldItem == newItem
    }
}
