/*
 * A two-argument callback that opens LessonActivity for a lesson id and title.
 */
package app.dashboard

import androidx.fragment.app.Fragment
import com.garrino.education.community.revision.lesson.LessonActivity

internal class OpenLessonAction(private val fragment: Fragment) : Function2<String, String, Unit> {
    override fun invoke(lessonId: String, lessonTitle: String) {
        // With no context, the call returns silently instead of throwing.
        val context = fragment.context ?: return
        fragment.startActivity(LessonActivity.createIntent(context, lessonId, lessonTitle))
    }
}
