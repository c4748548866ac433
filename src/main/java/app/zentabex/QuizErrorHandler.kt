package app.zentabex

import com.garrino.education.community.revision.quiz.QuizViewModel

/**
 * The error handler of a quiz load (QuizViewModel.launchRequest): shows the error, and keeps the
 * failed load's inputs (whether the result was asked for, the exercise to resume at) for a retry.
 */
class QuizErrorHandler(
    private val viewModel: QuizViewModel,
    private val forced: Boolean,
    private val initialExerciseId: String?,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.onLoadError(error, forced, initialExerciseId)
    }
}
