package sellelia

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding.FlexLayoutBinding
import com.google.android.flexbox.FlexboxLayout
import app.cloze.view.AnswerField
import app.cloze.view.ClozeRenderer
import app.quiz.ExerciseFragment
import app.quiz.FreeTextAnswerCallbacks
import app.ui4.applicationOf
import com.garrino.education.community.revision.quiz.QuizActivity
import com.garrino.education.community.revision.quiz.QuizState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import quiz.PlaceholderQuestion
import quiz.Question
import kotlin.math.max
import kotlin.math.min

class SelleLiaFragment : Fragment(), FreeTextAnswerCallbacks, ClozeRenderer.ClozeListener, AnswerField.Listener {

    private var binding: FlexLayoutBinding? = null

    private val viewModel: QuestionViewModel by viewModels { QuestionViewModel.ViewModelFactory(applicationOf, question) }

    private val question: Question<PlaceholderQuestion> by lazy {
        @Suppress("UNCHECKED_CAST")
        requireArguments().getSerializable("QUESTION") as Question<PlaceholderQuestion>
    }
    private val isResult: Boolean by lazy{
        requireArguments().getBoolean("IS_RESULT")
    }

    private val questionLayoutHelper: ClozeRenderer<PlaceholderQuestion> by lazy {
        ClozeRenderer(requireContext(), question, this)
    }

    companion object {
        val TAG: String = SelleLiaFragment::class.java.simpleName

        /** A question whose gaps the user fills by typing; [isResult] shows the stored answers. */
        fun newInstance(question: Question<*>, isResult: Boolean) = SelleLiaFragment().apply {
            arguments = Bundle().apply {
                putSerializable("QUESTION", question)
                putBoolean("IS_RESULT", isResult)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FlexLayoutBinding.inflate(inflater, container)
        // Flagged answers are seeded only in result mode and only once. Otherwise a recreated view
        // would overwrite answers the user already changed. If nothing is flagged, the flag stays
        // false and this runs again harmlessly.
        if (!viewModel.hasPendingChanges && isResult) {
            question.placeholders.filter { it.flagged }.forEach {
                viewModel.answers[it.placeholder] = it.answer
                viewModel.hasPendingChanges = true
            }
        }
        // Answers are seeded first so they are already in the map when rendering starts.
        questionLayoutHelper.render(binding!!.questionFlexbox)
        return binding?.flexLayout
    }

    override fun onDestroyView() {
        // The renderer is lazy and outlives the view, so its layout reference is cleared to avoid
        // holding a destroyed view.
        questionLayoutHelper.flexLayout = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.result.observe(viewLifecycleOwner) {
            if (it is QuizState.QuizStateFlagged) {
                (activity as? QuizActivity)?.refreshQuiz(it.flag)
            }
        }
    }

    override fun areAllPlaceholdersFilled(): Boolean {
        // Placeholders can repeat a name, so the answer count is compared with distinct names. For
        // example, placeholders A, A, B need 2 answers.
        return viewModel.answers.size == viewModel.question.placeholders.distinctBy { it.placeholder }.size
    }

    override fun onMissingClick(view: View, placeHolder: String) {
        val scrollView = (parentFragment as? ExerciseFragment)?.binding?.scrollView

        scrollView?.also {
            // API 29 added scrollToDescendant. Older versions compute the same minimal scroll by
            // hand below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                scrollView.scrollToDescendant(view)
            } else {
                val tempRect = Rect()
                view.getDrawingRect(tempRect)

                // This converts the rect into the scroll view's content coordinates.
                scrollView.offsetDescendantRectToMyCoords(view, tempRect)
                val dy: Int
                // With no child there is no content to scroll.
                if (scrollView.childCount == 0) {
                    dy = 0
                } else {
                    val height = scrollView.height
                    var scrollYTemp = scrollView.scrollY
                    var screenBottom = scrollYTemp + height
                    val fadingEdge = scrollView.verticalFadingEdgeLength

                    // leave room for top fading edge as long as rect isn't at very top
                    if (tempRect.top > 0) {
                        scrollYTemp += fadingEdge
                    }
                    // leave room for bottom fading edge as long as rect isn't at very bottom
                    if (tempRect.bottom < scrollView.getChildAt(0).height) {
                        screenBottom -= fadingEdge
                    }

                    // Example: height 1000, scrollY 0, no fading edge, rect 1200 to 1300.
                    // screenBottom is 1000, so the delta is 300, capped by the distance to the
                    // content bottom.
                    dy = if (tempRect.bottom > screenBottom && tempRect.top > scrollYTemp) {
                        // need to move down to get it in view: move down just enough so
                        // that the entire rectangle is in view (or at least the first
                        // screen size chunk).
                        val scrollDelta = if (tempRect.height() > height) {
                            // just enough to get screen size chunk on
                            tempRect.top - scrollYTemp
                        } else {
                            // get entire rect at bottom of screen
                            tempRect.bottom - screenBottom
                        }

                        // make sure we aren't scrolling beyond the end of our content
                        val bottom = scrollView.getChildAt(0).bottom
                        val distanceToBottom = bottom - screenBottom
                        min(scrollDelta, distanceToBottom)
                    } else if (tempRect.top < scrollYTemp && tempRect.bottom < screenBottom) {
                        // need to move up to get it in view: move up just enough so that
                        // entire rectangle is in view (or at least the first screen
                        // size chunk of it).
                        val scrollDelta = -(if (tempRect.height() > height) {
                            // screen size chunk
                            screenBottom - tempRect.bottom
                        } else {
                            // entire rect at top
                            scrollYTemp - tempRect.top
                        })

                        // make sure we aren't scrolling any further than the top our content
                        max(scrollDelta, -scrollView.scrollY)
                    } else {
                        0
                    }
                }
                if (dy != 0)
                    scrollView.scrollBy(0, dy)
            }
        }
    }

    override fun saveAnswers(quizId: String, exerciseId: String) {
        // A check starts only when there is no result yet or the state is idle. Once Flagged,
        // repeated saves do nothing. A failed request leaves the state unchanged, so saving can be
        // retried.
        if (viewModel.mutableResult.value == null || viewModel.mutableResult.value is QuizState.QuizStateIdle) {
            // This runs in the view model's scope so the request outlives view recreation.
            // Connectivity errors are swallowed by the handler.
            viewModel.viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler)) {
                val answersResponse = viewModel.correctAndSaveMap.hasCorrectSelections(
                    quizId,
                    exerciseId,
                    question,
                    viewModel.answers
                )
                viewModel.mutableResult.value = QuizState.QuizStateFlagged(answersResponse)
            }
        }
    }

    override fun onAnswerChanged(placeHolder: String, userAnswer: String) {
        viewModel.answers[placeHolder] = userAnswer
        // This stops a recreated view from reseeding flagged answers over this edit.
        viewModel.hasPendingChanges = true
        (parentFragment as? ExerciseFragment)?.updateActivityState()
    }

    override fun areAnswersCorrect(): Boolean {
        // Every entered answer must match a correct placeholder with the same name and answer id.
        // An empty map counts as all correct.
        return viewModel.answers.all { entry ->
            viewModel.question.placeholders.any { it.placeholder == entry.key && it.answer == entry.value && it.correct }
        }
    }

    override fun refreshQuestionView() {
        questionLayoutHelper.refreshDescriptions()
    }

    override fun getTextForId(answerPlaceHolder: String): String? {
        return viewModel.answers[answerPlaceHolder]
    }
}

/** The layout the question's text and gaps are laid out in. */
private val FlexLayoutBinding.questionFlexbox: FlexboxLayout get() = flexLayout
