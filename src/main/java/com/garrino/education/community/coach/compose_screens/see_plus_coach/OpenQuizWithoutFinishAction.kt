/*
 * Callable that opens a quiz through the result intent builder and, unlike OpenQuizAction, leaves
 * the hosting activity running so back returns to it.
 */
package com.garrino.education.community.coach.compose_screens.see_plus_coach

import com.garrino.education.community.revision.quiz.QuizActivity

class OpenQuizWithoutFinishAction(private val activity: SeePlusCoachQuizzesActivity) : (String, String, String?) -> Unit {

    override fun invoke(quizId: String, quizTitle: String, categoryId: String?) {
        activity.startActivity(
            QuizActivity.IntentFactory.createResultIntent(activity, quizId, quizTitle, categoryId)
        )

    }
}
