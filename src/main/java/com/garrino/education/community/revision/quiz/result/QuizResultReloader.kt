package com.garrino.education.community.revision.quiz.result

import app.quizresult.QuizResultRequest
import onboarding.classchoice.ClassChoiceResultHandler

class QuizResultReloader(
    private val fragment: QuizResultFragment,
): () -> Unit {

    /**
     * quizId and categoryId are read from the fragment on each call, so a reload uses their
     * current values.
     */
    override fun invoke() {
        with (fragment) {
            viewModel.executeWithStatusUpdate(
                QuizResultRequest(viewModel, quizId, categoryId, null),
                ClassChoiceResultHandler(1, viewModel)
            )
        }
    }

}
