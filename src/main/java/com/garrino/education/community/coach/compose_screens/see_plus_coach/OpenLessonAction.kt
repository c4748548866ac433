/*
 * Callable that opens the lesson screen for a lesson id and title, then finishes the hosting
 * activity.
 */
package com.garrino.education.community.coach.compose_screens.see_plus_coach

import com.garrino.education.community.revision.lesson.LessonActivity

class OpenLessonAction(private val activity: SeePlusCoachQuizzesActivity) : (String, String) -> Unit {

    override fun invoke(lessonId: String, lessonTitle: String) {
        val intent = LessonActivity.LessonIntents.createIntent(activity, lessonId, lessonTitle)
        activity.startActivity(intent)
        // Finishing means back from the lesson skips this screen.
        activity.finish()
    }
}
