/*
 * Hosts a quiz screen that shows one exercise at a time and then a result screen, driven by a view
 * model built from the quiz id in the launching intent. The companion factories write the extras
 * that the lazy properties read back, so the extra keys in both places must match. onCreate
 * observes the view model's state and swaps fragments in the quiz container under tags built from
 * exercise ids, which lets later states find and update the fragment already on screen. A second
 * observed stream reaches into the tagged exercise fragment's children to refresh them. The
 * lifecycle hooks pass the resume time and stats refreshes to the view model.
 */
package com.garrino.education.community.revision.quiz

import com.garrino.education.community.R
import app.analytics.enrich.Analytics
import app.analytics.enrich.AnalyticsEvent
import app.quiz.ExerciseModel as Exercise
import app.quiz.ExerciseFragment
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.quiz.FreeTextAnswerCallbacks as ExerciseContentFragment
import com.garrino.education.community.revision.quiz.result.QuizResultFragment
import app.ui4.ActivityUtils
import app.binding.ActivityQuizBinding

class QuizActivity : AppCompatActivity() {

    companion object {
        /**
         * Builds the intent for playing a quiz. categoryId and initialExerciseId may be null, and
         * initialExerciseId is handed to viewModel.start as it is.
         */
        fun createIntent(
            context: Context,
            quizId: String,
            quizTitle: String,
            categoryId: String?,
            initialExerciseId: String?,
        ): Intent {
            return Intent(
                context,
                QuizActivity::class.java
            ).apply {
                putExtra("QUIZ_ID", quizId)
                putExtra("QUIZ_TITLE", quizTitle)
                putExtra("CATEGORY_ID", categoryId)
                putExtra("INITIAL_EXERCISE_ID", initialExerciseId)
            }
        }


        /**
         * Carries the same extras as createIntent without the initial exercise, plus
         * DISPLAY_RESULT set to true. onCreate then skips the screen analytics event and calls
         * viewModel.start with forced set to true.
         */
        fun createResultIntent(
            context: Context,
            quizId: String,
            quizTitle: String,
            categoryId: String?,
        ): Intent {
            return Intent(
                context,
                QuizActivity::class.java
            ).apply {
                putExtra("QUIZ_ID", quizId)
                putExtra("QUIZ_TITLE", quizTitle)
                putExtra("CATEGORY_ID", categoryId)
                putExtra("DISPLAY_RESULT", true)
            }
        }

        /** The dashboard coach's quiz: opened like any quiz, from its first exercise. */
        fun createIntentWithCoach(
            context: Context,
            quizId: String,
            quizTitle: String,
            categoryId: String?,
        ): Intent = createIntent(context, quizId, quizTitle, categoryId, null)

        const val ZERO = 0
    }

    /** The intent factories under the name the revision lists use. */
    object IntentFactory {
        fun createIntent(context: Context, quizId: String, quizTitle: String, categoryId: String?, initialExerciseId: String?): Intent =
            QuizActivity.createIntent(context, quizId, quizTitle, categoryId, initialExerciseId)

        fun createResultIntent(context: Context, quizId: String, quizTitle: String, categoryId: String?): Intent =
            QuizActivity.createResultIntent(context, quizId, quizTitle, categoryId)
    }

    /**
     * The !! makes first access throw if the activity was launched without a QUIZ_ID extra, and
     * onCreate reaches it through the view model factory.
     */
    val quizId: String by lazy { intent.getStringExtra("QUIZ_ID")!! }
    val quizTitle: String by lazy { intent.getStringExtra("QUIZ_TITLE")!! }
    val categoryId: String? by lazy { intent.getStringExtra("CATEGORY_ID") }
    /**
     * Falls back to false when the extra is absent.
     */
    val displayResult: Boolean by lazy { intent?.getBooleanExtra("DISPLAY_RESULT", false) ?: false }


    /**
     * The factory runs only when the view model is first created, so it captures the quizId of
     * that first creation.
     */
    val viewModel: QuizViewModel by viewModels {
        QuizViewModel.QuizViewModelFactory(
            ActivityUtils.getEducationApplication(this), quizId
        )
    }

    /**
     * Inflated without a parent. onCreate passes its root to setContentView before any view is
     * touched.
     */
    val binding by lazy { ActivityQuizBinding.inflate(layoutInflater, null, false) }

    /**
     * Kept so showExercise can cancel a running progress animation before it starts the next one.
     */
    var progressAnimator: ObjectAnimator? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The screen view is logged only on a fresh launch in play mode, so recreating the
        // activity or opening straight to the results logs nothing.
        if (!displayResult && savedInstanceState == null) {
            val event = AnalyticsEvent()
            event.name = "Screen quiz"
            event.properties = mapOf(
                "quiz_id" to quizId,
                "quiz_title" to quizTitle,
            )
            Analytics.track(event)
        }

        binding.actionButton.setOnClickListener {
            viewModel.toggleFavorite()
        }

        viewModel.state.observe(this) { state ->
            val loading = state == QuizViewModel.State.Loading

            if (loading) {
                binding.loader.isVisible = true

                binding.emptyDataView.hide()
            } else if (state is QuizViewModel.State.Error) {
                binding.loader.isGone = true

                binding.emptyDataView.show {
                    QuizStartAction(this).invoke()
                }

                // A toast-style message is shown only when message() returns non-null.
                state.error.message()?.let { message ->
                    ActivityUtils.showMessage(this, message)
                }
            } else if (state is QuizViewModel.State.DisplayExercise) {
                binding.loader.isGone = true

                state.exercise.let { exercise ->
                    showExercise(exercise)

                    val tag =
                        "EXERCISE_TAG" + exercise.id

                    // The tag check stops a re-delivered state, for example after recreation when
                    // the fragment manager has already restored the fragment, from replacing the
                    // same exercise again. The favorite button is hidden only when a new exercise
                    // fragment is actually added.
                    if (supportFragmentManager.findFragmentByTag(tag) == null) {
                        updateFavoriteButton(false)

                        // Throws if a DisplayExercise state arrives before the quiz is loaded.
                        val quiz = viewModel.quiz!!
                        val fragment = ExerciseFragment.newInstance(
                            quizId = quiz.id,
                            quizTitle = quiz.title,
                            exercise = exercise,
                            isResult = false,
                        )

                        // R.id.quizContainer is the fragment container of the layout
                        supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                android.R.animator.fade_in,
                                android.R.animator.fade_out
                            )
                            .replace(R.id.quizContainer, fragment, tag)
                            .commit()
                    }
                }
            } else if (state is QuizViewModel.State.ExerciseUnlocked) {
                state.exercise.let { exercise ->
                    showExercise(exercise)

                    // Uses the same tag format as DisplayExercise, so an unlock reaches only an
                    // exercise that is already displayed. When no fragment has that tag, the ?.
                    // call does nothing.
                    val alreadyDisplayFragment =
                        supportFragmentManager.findFragmentByTag("EXERCISE_TAG" + exercise.id) as? ExerciseFragment

                    alreadyDisplayFragment?.unlockPremium()

                    binding.actionButton.setImageResource(R.drawable.ic_favorite_add)
                    binding.actionButton.contentDescription = getString(R.string.quiz_action_continue)
                    // Speaks the new content description so screen-reader users hear that the
                    // button changed.
                    binding.actionButton.announceForAccessibility(
                        getString(R.string.quiz_action_announcement, binding.actionButton.contentDescription)
                    )
                    binding.actionButton.show()
                }
            } else if (state is QuizViewModel.State.Finished) {
                // A finished quiz hides the loader, the action button and the header. The result
                // fragment is added once, guarded by its TAG. If quiz is null, nothing replaces
                // the current fragment.
                binding.loader.isGone = true

                binding.actionButton.hide()

                binding.header.isGone = true

                viewModel.quiz?.let { quiz ->
                    if (supportFragmentManager.findFragmentByTag(QuizResultFragment.TAG) == null) {
                        val transaction = supportFragmentManager.beginTransaction()
                        val categoryIdCopy = categoryId
                        val quizIdCopy = quiz.id
                        val quizTitleCopy = quiz.title

                        transaction
                            .replace(
                                R.id.quizContainer,
                                QuizResultFragment.Companion.newInstance(
                                    quizId = quizIdCopy,
                                    quizTitle = quizTitleCopy,
                                    categoryId = categoryIdCopy,
                                    relatedLesson = quiz.relatedLesson
                                ),
                                QuizResultFragment.TAG,
                            )
                            .commit()
                    }
                }
            }
        }

        // For the exercise fragment tagged with the emitted id, each child that is an
        // ExerciseContentFragment is asked to refresh with that fragment's quiz and exercise ids.
        // An id with no matching fragment is ignored.
        viewModel.exerciseToRefresh.observe(this) { exerciseId ->
            val fragment = (supportFragmentManager.findFragmentByTag("EXERCISE_TAG" + exerciseId) as? ExerciseFragment)

            fragment?.childFragmentManager?.fragments?.forEach {
                (it as? ExerciseContentFragment)?.refresh(
                    quizId = fragment.quizId,
                    exerciseId = fragment.exercise.id,
                )
            }
        }

        // Called only on first creation, so recreating the activity does not call start again.
        if (savedInstanceState == null) {
            viewModel.start(
                forced = displayResult,
                initialExerciseId = intent?.getStringExtra("INITIAL_EXERCISE_ID")
            )
        }
    }

    fun showExercise(exercise: Exercise) {
        binding.header.isVisible = true

        binding.titleText.text = viewModel.quiz?.title

        // Shows a 1-based position: index 2 of count 5 gives "3 / 5".
        binding.progressText.text = String.format("%d / %d", exercise.index + 1, exercise.count)

        // Progress is expressed in thousandths
        val progress: Int = if (exercise.count > 0) {
            (1000f * exercise.index / exercise.count).toInt()
        } else {
            0
        }

        // Cancelling the previous animator stops two animators from driving the same property when
        // exercises change quickly.
        progressAnimator?.cancel()

        // With a single target value, ObjectAnimator starts from the bar's current progress. The
        // update listener applies each value again, using the animated setProgress overload on API
        // 24 and above.
        val animation = ObjectAnimator.ofInt(binding.progressBar, "progress", progress).apply {
            duration = 500L
            interpolator = DecelerateInterpolator()

            addUpdateListener { progressAnimation ->
                val animatedValue = progressAnimation.animatedValue as Int

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.progressBar.setProgress(animatedValue, true)
                } else {
                    binding.progressBar.progress = animatedValue
                }
            }
        }

        animation.start()
        progressAnimator = animation
    }

    fun refreshQuiz(forced: Boolean) {
        viewModel.refreshQuiz(forced)
    }

    /**
     * true shows the button with the remove icon. false hides it, which onCreate does each time it
     * adds a new exercise fragment.
     */
    fun updateFavoriteButton(isFavorite: Boolean) {
        if (isFavorite) {
            binding.actionButton.setImageResource(R.drawable.ic_favorite_remove)
            binding.actionButton.contentDescription = getString(R.string.quiz_action_check_answers)
            binding.actionButton.show()
        } else {
            binding.actionButton.hide()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Pops one back stack entry when there is one and otherwise finishes. Returns true to mark
        // the event as handled.
        if(supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }

        return true
    }

    override fun onResume() {
        super.onResume()

        viewModel.apply {
            // Stores wall-clock milliseconds in the view model at every resume.
            lastResumeTime = System.currentTimeMillis()
        }
    }

    override fun onPause() {
        // Reads stateLiveData, not the observed state, and skips the stats refresh once the quiz
        // has reached Finished.
        if (viewModel.stateLiveData.value !is QuizViewModel.State.Finished) {
            viewModel.refreshQuizStats()
        }

        super.onPause()
    }
}
