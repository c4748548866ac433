/*
 * Shows the outcome of a finished quiz. It reads the quiz id, title, category and optional related
 * lesson from the fragment arguments, asks the view model for the result, and renders its loading,
 * error and success states. On success it animates the arc to the score fraction and writes the
 * score as "score/total". It also picks which of the redo, next-quiz and related-lesson buttons to
 * show, logs a screen event naming them, and hands the exercise items to the adapter. The binding
 * exists only between onCreateView and onDestroyView, so view access goes through the nullable
 * binding. The presenter, built with this fragment as its listener, handles dialog clicks and
 * activity results; it is saved and restored with the instance state.
 */
package com.garrino.education.community.revision.quiz.result

import com.garrino.education.community.R
import app.analytics.enrich.Analytics
import app.analytics.enrich.Analytics as Analytics2
import app.analytics.enrich.ScreenEvent as RevisionViewModel
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.education.community.revision.quiz.QuizActivity
import com.garrino.education.community.view.ArcProgressView
import com.garrino.education.community.view.EmptyDataView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import databinding.FragmentQuizResultBinding
import dialog.AuthDialog.ButtonType
import app.ui4.applicationOf
import app.ui4.getSerializableCompat
import app.ui4.setStatusBarColor
import app.ui4.showSnackbar
import app.obneza.ui.QuizRedoClickListener
import app.feed.listeners.RelatedClickListener
import app.feed.listeners.SwitchClickListener
import quiz.QuizItem as QuizInfo
import quiz.RelatedLesson
import app.zentabex.ZentaBexDelegate
import app.quizresult.ExerciseAdapter as QuizResultAdapter
import app.quizresult.QuizResultModel as QuizResultState
import base.request.ErrorStatus
import base.request.LoadingState
import base.request.SuccessState
import unnamed.formatScore
import app.quizresult.score
import app.quizresult.total
import app.quizresult.displayResult
import app.quizresult.items
import base.request.Result

class QuizResultFragment : Fragment(), ZentaBexDelegate.ZentaBexListener {

    /**
     * The lazy getters read the arguments once, on first use. quizId and quizTitle are asserted
     * non-null, so a missing key throws at that first access.
     */
    internal val quizId: String by lazy { requireArguments().getString("QUIZ_ID")!! }
    internal val categoryId: String? by lazy { requireArguments().getString("CATEGORY_ID") }
    internal val quizTitle: String by lazy { requireArguments().getString("QUIZ_TITLE")!! }
    /**
     * Null when no lesson was put in the arguments; this decides whether the tertiary button is
     * shown.
     */
    private val relatedLesson: RelatedLesson? by lazy {
        requireArguments().getSerializableCompat("QUIZ_RELATED_LESSON", RelatedLesson::class.java)
    }

    /**
     * Scoped to this fragment through viewModels, so a configuration change keeps the same
     * instance and its last result.
     */
    internal val viewModel: QuizResultViewModel by viewModels { QuizResultViewModel.QuizResultViewModelFactory(applicationOf) }
    /**
     * Lazy because requireContext only works once the fragment is attached; it is first touched in
     * onCreateView.
     */
    private val adapter: QuizResultAdapter by lazy {
        QuizResultAdapter(requireContext(), ExerciseResultNavigator(this))
    }
    /**
     * Built with this fragment as its listener, so the delegate's callbacks land in startQuiz,
     * continueQuiz and goToQuizResult below.
     */
    internal val presenter by lazy { ZentaBexDelegate(this, applicationOf, lifecycleScope) }

    /**
     * Non-null only while the view exists; cleared in onDestroyView.
     */
    private var binding: FragmentQuizResultBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_quiz_result, container, false)
        // Views are looked up one by one; the first missing one is reported below
        var missingId = R.id.appBar
        // The labelled do-while(false) runs once. Any failed lookup breaks past the return to the
        // throw, with missingId still naming the view that failed. For example, a layout without
        // recyclerView breaks right after missingId becomes R.id.recyclerView. The app bar,
        // barrier and collapsing toolbar are only checked for presence and are not kept in the
        // binding.
        bind@ do {
            ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: break@bind
            missingId = R.id.buttonBarrier
            ViewBindings.findChildViewById<Barrier>(view, missingId) ?: break@bind
            missingId = R.id.collapsingToolbar
            ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, missingId) ?: break@bind
            missingId = R.id.emptyView
            val emptyView = ViewBindings.findChildViewById<EmptyDataView>(view, missingId) ?: break@bind
            missingId = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: break@bind
            missingId = R.id.primaryButton
            val primaryButton = ViewBindings.findChildViewById<Button>(view, missingId) ?: break@bind
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break@bind
            missingId = R.id.secondaryButton
            val secondaryButton = ViewBindings.findChildViewById<Button>(view, missingId) ?: break@bind
            missingId = R.id.arcProgress
            val arcProgress = ViewBindings.findChildViewById<ArcProgressView>(view, missingId) ?: break@bind
            missingId = R.id.titleText
            val titleText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = R.id.subtitleText
            val subtitleText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = R.id.rootLayout
            val rootLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break@bind
            missingId = R.id.tertiaryButton
            val tertiaryButton = ViewBindings.findChildViewById<Button>(view, missingId) ?: break@bind
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId) ?: break@bind

            // The inflated root is cast to CoordinatorLayout, so the layout's root must be of that
            // type or the cast throws.
            binding = FragmentQuizResultBinding(
                view as CoordinatorLayout, emptyView, progressBar, primaryButton, recyclerView,
                secondaryButton, arcProgress, titleText, subtitleText, rootLayout, tertiaryButton, toolbar
            )

            (activity as? AppCompatActivity)?.apply {
                // Installs the toolbar as the support action bar and uses the close icon as its up
                // indicator.
                setSupportActionBar(binding!!.toolbar)
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_result)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                setStatusBarColor(ContextCompat.getColor(this, R.color.card_border), false)
            }

            // Hands the presenter the saved bundle, which is null on a first creation.
            presenter.onRestoreInstanceState(savedInstanceState)

            binding?.recyclerView?.adapter = adapter
            binding?.secondaryButton?.setOnClickListener(QuizRedoClickListener(1, this@QuizResultFragment))

            // Reached only when every lookup above succeeded.
            return binding?.root
        } while (false)

        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed views; the safe calls elsewhere then do
        // nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Lets the presenter write its state into the bundle that onCreateView later hands back to
        // it.
        presenter.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to viewLifecycleOwner, so it stops with the view and is attached
        // again for each new view.
        viewModel.result.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is LoadingState -> {
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.emptyView?.hide()
                }
                is ErrorStatus -> {
                    binding?.progressBar?.visibility = View.GONE
                    // Retry repeats the same request with the same quiz and category ids.
                    binding?.emptyView?.showWithRetry { viewModel.getQuizResult(quizId, categoryId) }
                    // Read through the value extension, which yields the message only the first
                    // time. A state delivered again to a new observer therefore does not show the
                    // snackbar twice.
                    uiState.errorMessage.value?.let { activity?.showSnackbar(it) }
                }
                is SuccessState -> {
                    binding?.progressBar?.visibility = View.GONE
                    uiState.data.bindState()
                }
            }
        }

        // Requests the result each time a view is created.
        viewModel.getQuizResult(quizId, categoryId)
    }

    @Keep
    private fun animateQuizProgress(value: Float) {
        // ObjectAnimator drives the "progress" property by reflection, so ArcProgressView needs a
        // settable Float progress. With a single value it animates from the current progress to
        // the target in 750 ms at constant speed.
        val animator = ObjectAnimator.ofFloat(binding!!.arcProgress, "progress", value)
        animator.duration = 750
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    private fun QuizResultState.bindState() {
        // The fraction of the total that was scored; for 7 out of 10 this is 0.7. A zero score
        // skips the animation and leaves the arc where it was.
        val progressPercentage = score / total
        if (progressPercentage > 0) {
            animateQuizProgress(progressPercentage)
        }

        // Collects the names of the buttons shown, for the analytics event below.
        val displayResultsList = mutableListOf<String>()
        val displayResultsString = "quiz_result_displayed_buttons"

        // A final result hides redo; a pending one offers it. Next quiz is shown only when the
        // result is final and there is a next quiz.
        if (displayResult) {
            binding?.secondaryButton?.visibility = View.GONE
        } else {
            binding?.secondaryButton?.visibility = View.VISIBLE
            displayResultsList.add("redo_quiz")
        }
        nextQuiz?.let {
            if (displayResult) {
                binding?.primaryButton?.visibility = View.VISIBLE
                displayResultsList.add("next_quiz")
                binding?.primaryButton?.setOnClickListener(SwitchClickListener(this@QuizResultFragment, 2, it))
            }
        }
        relatedLesson?.let {
            binding?.tertiaryButton?.visibility = View.VISIBLE
            displayResultsList.add("related_lesson")
            binding?.tertiaryButton?.setOnClickListener(RelatedClickListener(this@QuizResultFragment, 2, it))
        } ?: run {
            binding?.tertiaryButton?.visibility = View.GONE
        }
        // The screen event carries the quiz id, title and an array of shown buttons, such as
        // redo_quiz and related_lesson.
        Analytics.logScreen(Analytics2.instance, RevisionViewModel().apply {
            screenName = "Screen quiz result"
            params = mapOf(
                "quiz_id" to quizId,
                displayResultsString to displayResultsList.toTypedArray(),
                "quiz_title" to quizTitle
            )
        })

        // The span styles everything before the total's digits. If the score formats as 7 with a
        // total of 10, the text is "7/10" with length 4; minus the 2 digits of "10", the span
        // covers "7/".
        binding?.subtitleText?.text = SpannableString("%s/%d".format(score.formatScore(), total)).apply {
            setSpan(TextAppearanceSpan(context, R.style.TextAppearance_ResultScore), 0, length - total.toString().length, 17)
        }
        // The title shows a pending message until the result is final.
        binding?.titleText?.text = getString(
                if (displayResult) {
                    R.string.quiz_result_title
                } else {
                    R.string.quiz_result_title_pending
                }

        )
        // The content is shown only once a result has arrived.
        binding?.rootLayout?.visibility = View.VISIBLE
        adapter.updateItems(items)
    }

    /**
     * Starts the quiz from the beginning (no exercise id), then finishes the activity so this
     * screen is not returned to. Nothing happens if the fragment has no context.
     */
    override fun startQuiz(quizInfo: QuizInfo) {
        context?.let {
            startActivity(QuizActivity.createIntent(it, quizInfo.id, quizInfo.title, quizInfo.categoryId, null))
            activity?.finish()
        }
    }

    override fun continueQuiz(quizInfo: QuizInfo) {
        context?.let {
            // Resumes the quiz at its current exercise instead of the start.
            startActivity(QuizActivity.createIntent(it, quizInfo.id, quizInfo.title, quizInfo.categoryId, quizInfo.currentExerciseId))
            activity?.finish()
        }
    }

    override fun goToQuizResult(quizInfo: QuizInfo) {
        context?.let {
            // Opens the result screen of the given quiz in a fresh activity.
            startActivity(QuizActivity.createResultIntent(it, quizInfo.id, quizInfo.title, quizInfo.categoryId))
            activity?.finish()
        }
    }

    /**
     * Dialog button clicks are forwarded unchanged to the presenter.
     */
    override fun onDialogButtonClicked(id: Int, buttonType: ButtonType) {
        presenter.onDialogButtonClick(id, buttonType)
    }

    override fun onResult(resultCode: Int, token: KeycloakToken) {
        // Only the result code reaches the presenter.
        presenter.onActivityResult(resultCode)
    }

    private fun onExerciseClick(exercises: ArrayList<*>, position: Int) = Unit

    companion object {

        val TAG: String = QuizResultFragment::class.java.simpleName

        /** The result of a quiz; the related lesson, when there is one, is offered below it. */
        fun newInstance(quizId: String, quizTitle: String?, categoryId: String?, relatedLesson: RelatedLesson?) =
            QuizResultFragment().apply {
                // These keys must match the ones the lazy properties read back.
                arguments = Bundle().apply {
                    putString("QUIZ_ID", quizId)
                    putString("QUIZ_TITLE", quizTitle)
                    putString("CATEGORY_ID", categoryId)
                    putSerializable("QUIZ_RELATED_LESSON", relatedLesson)
                }
            }
    }
}

/** The message of an error, the first time it is read; null after. */
private val Result<String>.value: String? get() = getContentIfNotHandled()
