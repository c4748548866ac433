/*
 * Acts as an (id, title) callback that starts LessonActivity for that lesson, and does nothing
 * while the fragment has no context.
 */
package app.revision.lessonlist

import com.garrino.education.community.revision.lesson.LessonActivity

class LessonClickFunction(val fragment: LessonListFragment) : (String, String) -> Unit {
    override fun invoke(id: String, title: String) {
        fragment.context?.also { context ->
            fragment.startActivity(LessonActivity.newIntent(context, id, title))
        }
    }
}
