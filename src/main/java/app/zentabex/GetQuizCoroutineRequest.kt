package app.zentabex

import com.garrino.education.community.revision.quiz.QuizViewModel
import kotlin.coroutines.Continuation

/**
 * A quiz load as a request of QuizViewModel.launchRequest: getQuizCoroutine with these inputs.
 * [completion] is the continuation a caller may hand in with it; the request does not use it.
 */
class GetQuizCoroutine(
    private val forceRefresh: Boolean,
    private val initialExerciseId: String?,
    private val quizViewModel: QuizViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = getQuizCoroutine(forceRefresh, initialExerciseId, quizViewModel)
}
