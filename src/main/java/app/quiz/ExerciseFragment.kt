/*
 * Shows one quiz exercise, either while answering or as a read-only result, depending on the
 * IS_RESULT argument. The exercise text goes to the MathJax view when it has LaTeX and to the HTML
 * title view otherwise, and its media go to a recycler list. Each question gets its own child
 * fragment in R.id.container. Children that implement FreeTextAnswerCallbacks report completeness
 * and correctness and can reveal their answers, and they feed the favorite button and the
 * explanation. View-model state then picks between the full and the locked explanation and scrolls
 * down to it.
 */
package app.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.ExplanationScreenBinding
import app.gallery.MediaAdapter
import app.gallery.SpacingDecoration
import app.mathjax.MathRenderMode
import quiz.Question.QuestionType
import app.mathjax.renderMath
import app.quiz.missingtext.MissingTextQuizFragment
import app.report.ReportContentFragment
import app.report2.ReportTarget
import quiz.GapItem
import quiz.Question
import app.ui4.applicationOf
import app.ui4.getSerializableCompat
import app.ui4.setHtmlText
import com.garrino.education.community.R
import com.garrino.education.community.revision.quiz.QuizActivity
import sellelia.SelleLiaFragment
import quiz.answer.QuizQuestionFragment

class ExerciseFragment : Fragment() {
    /**
     * Each lazy property reads the key that newInstance writes, so the keys here and in the
     * factory must stay identical.
     */
    val quizId: String by lazy { arguments?.getString("QUIZ_ID")!! }
    private val quizTitle: String by lazy { requireArguments().getString("QUIZ_TITLE")!! }
    private val isResult: Boolean by lazy { requireArguments().getBoolean("IS_RESULT") }
    val exercise: ExerciseModel by lazy {
        requireArguments().getSerializableCompat("EXERCISE", ExerciseModel::class.java)!!
    }
    /**
     * Makes the onResume handling run once per fragment instance; it is a plain field, so a
     * recreated fragment starts from false again.
     */
    private var isHandled = false

    private val viewModel by viewModels<ExerciseViewModel>(
        factoryProducer = {
            ExerciseViewModel.Factory(
                application = applicationOf,
            )
        },
    )

    /**
     * Non-null only between onCreateView and onDestroyView, so later code reaches views through
     * safe calls.
     */
    var binding: ExplanationScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ExplanationScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Result mode hides the app bar; otherwise the toolbar becomes the activity's action bar,
        // titled with the quiz and given a back arrow.
        if (isResult) {
            binding?.appBarLayout?.visibility = View.GONE
        } else {
            (activity as? AppCompatActivity)
                ?.setSupportActionBar(binding!!.toolbar)

            (activity as? AppCompatActivity)?.supportActionBar?.apply {
                title = quizTitle
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_back_24_white)
            }
        }

        if (!exercise.text.isNullOrBlank()) {
            // With LaTeX the title view is hidden and the math view is left at its layout
            // visibility to show the rendered template.
            if (exercise.hasLatex) {
                binding?.titleView?.visibility = View.GONE
                binding?.mathJaxView?.renderMath(
                    exercise.text!!,
                    null,
                    "exercise_template.html",
                    MathRenderMode.EXERCISE,
                )
            } else {
                binding?.titleView?.visibility = View.VISIBLE
                binding?.mathJaxView?.visibility = View.GONE
                binding?.titleView?.setHtmlText(exercise.text, true)
            }
        } else {
            // Null or blank text hides both views, leaving only the media and questions.
            binding?.titleView?.visibility = View.GONE
            binding?.mathJaxView?.visibility = View.GONE
        }

        binding?.recyclerView?.apply {
            // The check keeps at most one SpacingDecoration from this code on the list.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingDecoration())
            }
            adapter = MediaAdapter(quizId).apply {
                submitList(exercise.medias)
            }
        }

        // Only on first creation: after a restore the child fragment manager brings the question
        // fragments back itself, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            // With exactly one question, e.g. a list of size 1, each choice fragment is told it is
            // the unique question.
            val isUniqueQuestion = exercise.questionList.size == 1

            for (question in exercise.questionList) {
                // Used as an expression, so every QuestionType needs a branch here; a new type
                // won't compile until it is mapped to a fragment.
                val (fragment, tag) = when (question.type) {
                    QuestionType.SELECTABLE_SINGLE_ANSWER,
                    QuestionType.SELECTABLE_MULTIPLE_ANSWER,
                        -> {
                        QuizQuestionFragment.newInstance(
                            quizId = quizId,
                            question = question,
                            isUniqueQuestion = isUniqueQuestion,
                            hasLatex = exercise.hasLatex,
                            isResult = isResult,
                        ) to QuizQuestionFragment.TAG
                    }

                    QuestionType.MISSING_TEXT_FREE_TEXT -> {
                        SelleLiaFragment.newInstance(
                            question = question,
                            isResult = isResult,
                        ) to SelleLiaFragment.TAG
                    }

                    QuestionType.MISSING_TEXT_SELECTABLE_SINGLE_ANSWER,
                    QuestionType.MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER,
                        -> {
                        MissingTextQuizFragment.newInstance(
                            question = question,
                            isResult = isResult,
                        ) to MissingTextQuizFragment.TAG
                    }
                }

                // Each question is added in its own transaction, in list order, tagged with the
                // fragment's TAG plus the question id, e.g. id 7 gives SelleLiaFragment.TAG
                // followed by 7.
                childFragmentManager.beginTransaction()
                    .add(
                        R.id.container,
                        fragment,
                        "$tag${question.id}",
                    )
                    .commit()
            }
        }

        // A polite live region lets accessibility services announce the explanation when it is
        // filled in while answering.
        if (!isResult) {
            binding?.explanationView?.accessibilityLiveRegion =
                View.ACCESSIBILITY_LIVE_REGION_POLITE
        }

        // Tied to viewLifecycleOwner, so the menu is removed with the view; only the report item
        // is consumed, and other items return false for other handlers.
        activity?.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_quiz, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return if (menuItem.itemId == R.id.action_report) {
                        ReportContentFragment.newInstance(
                            quizId = quizId,
                            quizName = quizTitle,
                            exerciseId = exercise.id,
                            exercise.indexInQuiz,
                        ).show(childFragmentManager, ReportContentFragment.TAG)
                        true
                    } else {
                        false
                    }
                }
            },
            viewLifecycleOwner,
        )

        // Correctness is read from the child fragments at the moment each state arrives, so it
        // reflects their answers at that time.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                ExerciseViewModel.State.PREMIUM -> {
                    binding?.explanationView?.setExplanation(
                        quizId = quizId,
                        explanation = exercise.explanation,
                        hasLatex = exercise.hasLatex,
                        areAnswersCorrect = areAllAnswersCorrect(),
                    )
                }

                // RESULT shows the locked explanation, which is given no LaTeX flag.
                ExerciseViewModel.State.RESULT -> {
                    binding?.explanationView?.setLockedExplanation(
                        quizId = quizId,
                        explanation = exercise.explanation,
                        areAnswersCorrect = areAllAnswersCorrect(),
                    )
                }

                else -> {
                    // Do nothing
                }
            }
            // Runs after every emission outside result mode, including states that changed
            // nothing.
            if (!isResult) {
                // Let the explanation lay out before scrolling to it
                binding?.scrollView?.postDelayed({
                    binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
                }, 100L)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHandled) {
            // Result mode always unlocks; otherwise the favorite button is updated only while
            // premium is still locked.
            if (isResult) {
                unlockPremium()
            } else {
                if (!viewModel.isPremiumUnlocked) {
                    updateActivityState()
                }
            }
            isHandled = true
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Sets the flag, reveals answers in every child that supports it, then emits PREMIUM so the
     * observer fills in the full explanation.
     */
    fun unlockPremium() {
        viewModel.isPremiumUnlocked = true
        val childFragments = childFragmentManager.fragments
        for (childFragment in childFragments) {
            if (childFragment is FreeTextAnswerCallbacks) {
                childFragment.revealAnswers()
            }
        }
        viewModel.mutableState.value = ExerciseViewModel.State.PREMIUM
    }

    /**
     * Only has an effect when hosted by QuizActivity; the favorite state mirrors whether every
     * answerable child is complete.
     */
    fun updateActivityState() {
        (activity as? QuizActivity)?.updateFavoriteButton(
            isFavorite = areAllSubFragmentsComplete(),
        )
    }

    /**
     * Children not implementing FreeTextAnswerCallbacks are ignored, so with none of them, or no
     * children at all, the result is true.
     */
    fun areAllSubFragmentsComplete(): Boolean {
        val subFragments = childFragmentManager.fragments
        var isComplete = true
        for (fragment in subFragments) {
            if (fragment is FreeTextAnswerCallbacks && !fragment.isComplete()) {
                isComplete = false
            }
        }
        return isComplete
    }

    /**
     * Same rule as completeness: only FreeTextAnswerCallbacks children count, and none at all
     * yields true.
     */
    private fun areAllAnswersCorrect(): Boolean {
        val subFragments = childFragmentManager.fragments
        var isCorrect = true
        for (fragment in subFragments) {
            if (fragment is FreeTextAnswerCallbacks && !fragment.hasCorrectAnswers()) {
                isCorrect = false
            }
        }
        return isCorrect
    }

    companion object {
        val TAG: String = ExerciseFragment::class.java.simpleName

        fun newInstance(
            quizId: String,
            quizTitle: String,
            exercise: ExerciseModel,
            isResult: Boolean,
        ): ExerciseFragment {
            // The exercise is put as a Serializable, so it is copied into the arguments and
            // rebuilt when the fragment is recreated.
            return ExerciseFragment().apply {
                arguments = Bundle().apply {
                    putString("QUIZ_ID", quizId)
                    putString("QUIZ_TITLE", quizTitle)
                    putSerializable("EXERCISE", exercise)
                    putBoolean("IS_RESULT", isResult)
                }
            }
        }
    }
}

/** A choice question: single or multiple answers, lettered, possibly in LaTeX. */
private fun QuizQuestionFragment.Companion.newInstance(
    quizId: String,
    question: Question<GapItem>,
    isUniqueQuestion: Boolean,
    hasLatex: Boolean,
    isResult: Boolean,
) = QuizQuestionFragment().apply {
    // Every choice fragment gets the quiz id, the question, and flags for uniqueness, LaTeX and
    // result mode.
    arguments = Bundle().apply {
        putString("QUIZ_ID", quizId)
        putSerializable("QUESTION", question)
        putBoolean("IS_UNIQUE_QUESTION", isUniqueQuestion)
        putBoolean("HAS_LATEX", hasLatex)
        putBoolean("IS_RESULT", isResult)
    }
}

/** A missing-text question whose gaps are filled from suggestions. */
private fun MissingTextQuizFragment.Companion.newInstance(question: Question<GapItem>, isResult: Boolean) =
    MissingTextQuizFragment().apply {
        // Missing-text fragments get only the question and the result flag, with no quiz id or
        // LaTeX flag.
        arguments = Bundle().apply {
            putSerializable("QUESTION", question)
            putBoolean("IS_RESULT", isResult)
        }
    }

/** The report of one exercise of a quiz: the quiz is the content reported, with the exercise and its position. */
private fun ReportContentFragment.Companion.newInstance(
    quizId: String,
    quizName: String,
    exerciseId: String,
    exercisePosition: Int,
) = newInstance(ReportTarget.QUIZ, quizId, quizName).apply {
    // Extends the arguments built by the base factory; requireArguments throws if that factory
    // left none.
    requireArguments().putString(ReportContentFragment.EXERCISE_ID, exerciseId)
    requireArguments().putInt(ReportContentFragment.EXERCISE_POSITION, exercisePosition)
}
