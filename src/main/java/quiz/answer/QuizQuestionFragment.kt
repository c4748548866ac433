/*
 * Builds the view for one choice question: the statement as HTML or MathJax, the question's media
 * in a list, and one lettered AnswerView per choice. Selected answer ids live in the fragment's
 * QuizViewModel rather than in the views, so they survive view recreation and are what the
 * FreeTextAnswerCallbacks methods read. Submitting goes through the view model, whose
 * QuizStateFlagged event is passed to the hosting QuizActivity. revealAnswers locks every answer
 * view and sets its state from correctness and selection.
 */
package quiz.answer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.quiz.FreeTextAnswerCallbacks
import com.garrino.education.community.revision.quiz.QuizActivity
import com.garrino.education.community.revision.quiz.QuizState
import databinding.AnswerBinding
import app.binding.MathJaxBinding
import app.gallery.MediaAdapter
import app.gallery.SpacingDecoration
import quiz.IdentifiedQuestion
import quiz.Question
import app.ui4.applicationOf
import app.ui4.setHtmlText
import android.widget.ProgressBar
import com.garrino.education.community.mathjax.MathJaxWebView

class QuizQuestionFragment : Fragment(), FreeTextAnswerCallbacks {

  companion object {
    val TAG = QuizQuestionFragment::class.java.simpleName

    /** A choice question of an exercise, in result mode with the stored selection shown. */
    fun newInstance(
      quizId: String,
      question: Question<*>,
      isUniqueQuestion: Boolean,
      hasLatex: Boolean,
      isResult: Boolean,
    ) = QuizQuestionFragment().apply {
      // Arguments go in the fragment's Bundle so they come back when the system recreates the
      // fragment; the lazy properties below read them by the same keys.
      arguments = Bundle().apply {
        putString("QUIZ_ID", quizId)
        putSerializable("QUESTION", question)
        putBoolean("IS_UNIQUE_QUESTION", isUniqueQuestion)
        putBoolean("HAS_LATEX", hasLatex)
        putBoolean("IS_RESULT", isResult)
      }
    }
  }

  private val quizId by lazy { requireArguments().getString("QUIZ_ID")!! }
  /**
   * The serialized question is cast back without a check of its type argument; choices are treated
   * as IdentifiedQuestion here and in AnswerStateApplier.
   */
  val question by lazy { requireArguments().getSerializable("QUESTION") as Question<IdentifiedQuestion> }
  private val isUniqueQuestion by lazy { requireArguments().getBoolean("IS_UNIQUE_QUESTION") }
  private val hasLatex by lazy { requireArguments().getBoolean("HAS_LATEX") }
  private val isResult by lazy { requireArguments().getBoolean("IS_RESULT") }
  val viewModel by viewModels<QuizViewModel> {
    QuizViewModel.Factory(applicationOf)
  }

  private var binding: MathJaxBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
  ): View? {
    binding = MathJaxBinding.inflate(inflater, container, false)

    if (isResult) {
      // In result mode, stored selections are copied into the view model, skipping ids it already
      // holds, so recreating the view does not add an id twice.
      viewModel.selectedAnswerIds.addAll(question.answers.filter { it.isSelected && it.id !in viewModel.selectedAnswerIds }.map { it.id })
    }

    binding?.recyclerView?.let {
      if(it.itemDecorationCount == 0) it.addItemDecoration(SpacingDecoration())
      it.adapter = MediaAdapter(quizId).also {
        it.submitList(question.medias)
      }
    }

    // question statement
    if (isUniqueQuestion) {
      binding?.titleText?.visibility = View.GONE
    }
    else if (hasLatex) {
      binding?.titleText?.visibility = View.GONE
      binding?.rootLayout3?.visibility = View.VISIBLE

      binding?.mathJaxView?.renderMath(question.text, null, "question_template.html")
    }
    else {
      binding?.titleText?.setHtmlText(question.text, true)
      binding?.titleText?.visibility = if (question.text.isBlank()) View.GONE else View.VISIBLE
    }

    // answers
    question.answers.forEachIndexed { index, choice ->
      binding?.rootLayout2?.addView(
        AnswerView(requireContext()).apply {
          this.binding = AnswerBinding.inflate(LayoutInflater.from(context), this, false).also {
            addView(it.root)

            // Index 0 gives 'A' and index 2 gives 'C', shown as "C."; takeIf limits letters to the
            // 26 indices 0..25.
            val char = ('A' + index).takeIf { index in 0..25 }
            it.letterText.text = "$char."

            choice.media?.let { media ->
              it.answerText.visibility = View.GONE
              it.mediaIcon.visibility = View.VISIBLE

              val onPreDrawListener = GetQuiz(this, media, quizId)
              viewTreeObserver.addOnGlobalLayoutListener(onPreDrawListener)
            }

            val text = choice.text
            if (hasLatex) {
              it.answerText.visibility = View.GONE
              it.mathJaxView.renderMath(text, null, "answer_template.html")
            }
            else {
              it.answerText.setHtmlText(text, true)
              it.answerText.visibility = View.VISIBLE
              it.mathJaxView.visibility = View.GONE
            }
          }

          // Selection comes from the view model, so choices picked before a view recreation stay
          // marked.
          isSelected = choice.id in viewModel.selectedAnswerIds

          // The tag carries the choice so AnswerStateApplier can read its isCorrect flag later.
          tag = choice
          setOnClickListener(AnswerClickListener(this@QuizQuestionFragment, this, choice))
        },
      )
    }

    return binding?.rootLayout1
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Only QuizStateFlagged events act; nothing happens if the host is not a QuizActivity.
    viewModel.events.observe(viewLifecycleOwner) {
      if (it is QuizState.QuizStateFlagged) (activity as? QuizActivity)?.refreshQuiz(it.flag)
    }
  }

  override fun onDestroyView() {
    // With the binding dropped, forEachAnswerView sees zero children until the next onCreateView.
    binding = null
    super.onDestroyView()
  }

  override fun hasSelectedAnswers() = viewModel.selectedAnswerIds.isNotEmpty()

  override fun submitQuiz(quizId: String, exerciseId: String) {
    viewModel.submitAnswers(quizId, question, exerciseId)
  }

  /**
   * Compares sizes, then containment: correct ids [a, c] with selection [c, a] gives true, while
   * selection [a] fails on size; no correct choices and no selection give true.
   */
  override fun isAnswerSetCorrect(): Boolean {
    val correctAnswerIds = question.answers.filter { it.isCorrect }.map { it.id }
    val selectedAnswerIds = viewModel.selectedAnswerIds
    return selectedAnswerIds.size == correctAnswerIds.size && correctAnswerIds.containsAll(selectedAnswerIds)
  }

  override fun revealAnswers() {
    forEachAnswerView(AnswerStateApplier)
  }

  /**
   * Runs the action on each AnswerView child of the answers layout, skipping other children; does
   * nothing when the binding is null.
   */
  fun forEachAnswerView(action: (AnswerView) -> Unit) {
    val count = binding?.rootLayout2?.childCount ?: 0
    for (i in 0 until count) {
      val childView = binding?.rootLayout2?.getChildAt(i)
      if (childView is AnswerView) action(childView)
    }
  }

  /**
   * Disables the view, then picks one of four states from correctness and selection; the four
   * branches cover every combination, so the else branch never runs.
   */
  private object AnswerStateApplier : Function1<AnswerView, Unit> {
    override operator fun invoke(answerView: AnswerView) {
      answerView.isEnabled = false

      val isCorrectAnswer = (answerView.tag as IdentifiedQuestion).isCorrect
      val isSelectedAnswer = answerView.isSelected
      val state = when {
        isCorrectAnswer && isSelectedAnswer -> AnswerView.AnswerState.SELECTED_VALID
        !isCorrectAnswer && isSelectedAnswer -> AnswerView.AnswerState.SELECTED_WRONG
        isCorrectAnswer && !isSelectedAnswer -> AnswerView.AnswerState.NOT_SELECTED_VALID
        !isCorrectAnswer && !isSelectedAnswer -> AnswerView.AnswerState.NOT_SELECTED_WRONG
        else -> throw IllegalStateException("Unhandled answer state")
      }
      answerView.applyState(state)
    }
  }
}

/** Renders without waiting for the end of the rendering. */
private fun MathJaxWebView.renderMath(text: String, progressBar: ProgressBar?, templateFileName: String) =
  renderMath(text, progressBar, templateFileName) {}
