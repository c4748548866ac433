/*
 * Loads the quiz for the view model's contentId; when no refresh is forced and quizId is null, it
 * first deletes that quiz.
 */
package app.zentabex

import com.garrino.education.community.revision.quiz.QuizViewModel

suspend fun getQuizCoroutine(forceRefresh: Boolean, quizId: String?, quizViewModel: QuizViewModel): Any? {
    if (!forceRefresh && quizId == null) {
        quizViewModel.deleteQuizUseCase(quizViewModel.contentId)
    }
    return quizViewModel.getQuizUseCase(quizViewModel.contentId)
}
