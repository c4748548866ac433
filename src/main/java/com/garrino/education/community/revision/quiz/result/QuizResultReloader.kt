/*
 * Reloads the quiz result by asking the fragment's view model again with the fragment's quiz and
 * category ids.
 */
package com.garrino.education.community.revision.quiz.result


class QuizResultReloader(
    private val fragment: QuizResultFragment,
): () -> Unit {

    override fun invoke() {
        with (fragment) {
            viewModel.getQuizResult(quizId, categoryId)
        }
    }

}
