/*
 * Callable that starts the quiz screen for a quiz id, title and optional category, then finishes
 * the hosting activity.
 */
package com.garrino.education.community.coach.compose_screens.see_plus_coach

import com.garrino.education.community.revision.quiz.QuizActivity

class OpenQuizAction(private val activity: SeePlusCoachQuizzesActivity) : (String, String, String?) -> Unit {

    override fun invoke(quizId: String, quizTitle: String, categoryId: String?) {
        activity.startActivity(
            QuizActivity.IntentFactory.createIntent(
                activity, quizId, quizTitle, categoryId, null
            )
        )
        // Unlike OpenQuizWithoutFinishAction, this removes the screen, so back from the quiz does
        // not return here.
        activity.finish()

    }
}
