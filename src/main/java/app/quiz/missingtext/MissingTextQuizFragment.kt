/*
 * Presents a fill-the-gap question whose gaps are filled by choosing from suggested answers.
 * ClozeRenderer lays the question out in the flexbox and reports a gap click to onMissingClick.
 * That opens MissingTextAnswerSheet with the gap's answers, and the pick comes back through
 * answerRenderer and viewModel. The viewModel's selectedAnswers map from placeholder to answer id
 * is the shared state read for completeness, correctness and the text shown in a gap. In result
 * mode, the flagged answers are selected before the question is rendered.
 */
package app.quiz.missingtext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.FlexLayoutBinding
import app.cloze.view.AnswerField
import app.cloze.view.ClozeRenderer
import app.cloze.view.ClozeRenderer.ClozeListener
import app.quiz.FreeTextAnswerCallbacks
import app.ui4.applicationOf
import app.cloze.view.description
import com.google.android.flexbox.FlexboxLayout
import quiz.IdentifiedPlaceholderQuestion as MissingTextSelectableAnswer
import quiz.Question
import com.garrino.education.community.revision.quiz.QuizActivity
import com.garrino.education.community.revision.quiz.QuizState

// Argument keys of the fragment
private const val QUESTION = "QUESTION"
private const val IS_RESULT = "IS_RESULT"

class MissingTextQuizFragment : Fragment(),
  FreeTextAnswerCallbacks,
  ClozeListener, AnswerField.Listener {
  /**
   * Read from the arguments once, on first use; the cast is not checked against the element type.
   */
  private val question: Question<MissingTextSelectableAnswer> by lazy {
    @Suppress("UNCHECKED_CAST")
    requireArguments().getSerializable(QUESTION) as Question<MissingTextSelectableAnswer>
  }
  private val isResult: Boolean by lazy { requireArguments().getBoolean(IS_RESULT) }
  /**
   * The factory gets the same question the fragment renders, so both work on one set of answers.
   */
  internal val viewModel: MissingTextQuizViewModel by viewModels {
    MissingTextQuizViewModel.Factory(applicationOf, question)
  }
  /**
   * Created on first use with this fragment as its listener, so gap clicks reach onMissingClick.
   */
  internal val answerRenderer: ClozeRenderer<MissingTextSelectableAnswer> by lazy { ClozeRenderer(requireContext(), question, this) }
  private var binding: FlexLayoutBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FlexLayoutBinding.inflate(inflater, container)

    // Only in result mode, and before render, each flagged answer is recorded against its own
    // placeholder.
    if (isResult) {
      question.answers.filter(MissingTextSelectableAnswer::flagged).forEach { answer ->
        viewModel.selectAnswer(answer.placeholder, answer.id)
      }
    }
    // The binding was inflated just above, so the non-null assertion holds here.
    answerRenderer.render(binding!!.questionFlexbox)
    return binding?.root
  }

  override fun onDestroyView() {
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.state.observe(
      viewLifecycleOwner,
      Observer {
        // Only the flagged state is handled, by asking a hosting QuizActivity to refresh with its
        // flag; every other state is ignored.
        when (it) {
          is QuizState.QuizStateFlagged -> {
            (activity as? QuizActivity)?.refreshQuiz(it.flag)
          }
        }
      }
    )
  }

  override fun isComplete(): Boolean {
    return viewModel.isComplete()
  }

  override fun onMissingClick(view: View, placeHolder: String) {
    // Only the answers for the clicked gap are offered, copied into an ArrayList so the bundle can
    // serialize them.
    val answers = question.answers.filter { it.placeholder == placeHolder }
    MissingTextAnswerSheet().apply {
      arguments = Bundle().apply {
        putString(PLACE_HOLDER, placeHolder)
        putSerializable(ANSWER_LIST, ArrayList(answers))
        // Null when the gap has no choice yet, which leaves every row in the sheet enabled.
        putString(SELECTED_ANSWER_ID, viewModel.selectedAnswers[placeHolder])
      }
      // The listener is a plain field, not part of the bundle, so a sheet that the system
      // recreates has no listener.
      listener = this@MissingTextQuizFragment
    }.show(parentFragmentManager, MissingTextAnswerSheet.TAG)
  }

  override fun startQuiz(quizId: String, exerciseId: String) {
    viewModel.loadQuiz(quizId, exerciseId, question)
  }

  override fun onAnswerChanged(placeHolder: String, userAnswer: String) {
    // Nothing to do
  }

  /**
   * Checks only that no selected id is a wrong one; gaps left empty do not count against it. For
   * correct ids [a, c], the selection {p1: a} gives true, {p1: a, p2: b} gives false, and no
   * selections at all give true.
   */
  override fun hasAllAnswersEntered(): Boolean {
    val correct = viewModel.question.answers.filter { it.correct }.map { it.id }
    return correct.containsAll(viewModel.selectedAnswers.values)
  }

  override fun clearAnswerViews() {
    answerRenderer.refreshDescriptions()
  }

  override fun getTextForId(answerPlaceHolder: String): String? {
    // Returns null when the gap has no choice, and also when the stored id matches none of the
    // question's answers.
    val id = viewModel.selectedAnswers[answerPlaceHolder] ?: return null
    return viewModel.question.answers.firstOrNull { it.id == id }?.description
  }

  companion object {
    val TAG: String = MissingTextQuizFragment::class.java.simpleName

    /** A missing-text question with suggestions, in result mode with the stored choices shown. */
    fun newInstance(question: Question<*>, isResult: Boolean) = MissingTextQuizFragment().apply {
      arguments = Bundle().apply {
        putSerializable(QUESTION, question)
        putBoolean(IS_RESULT, isResult)
      }
    }
  }

  /** Shows the text of the chosen answer in the gap of the placeholder. */
  fun ClozeRenderer<*>.replacePlaceholderById(placeholder: String, text: String) {
    // Returns without effect once the view has been destroyed.
    val flex = binding?.flexLayout ?: return
    for (i in 0 until flex.childCount) {
      val child = flex.getChildAt(i)
      // Every AnswerField child whose missingTextId equals the placeholder gets the text; all
      // other children are skipped.
      if (child is AnswerField && child.missingTextId == placeholder) child.setUserAnswer(text)
    }
  }
}

/** The flexbox the question is laid out in (the layout's root). */
private val FlexLayoutBinding.questionFlexbox: FlexboxLayout get() = flexLayout
