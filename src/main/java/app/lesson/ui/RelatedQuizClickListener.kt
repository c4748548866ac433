/*
 * On click, opens a RelatedQuizBottomSheet when the lesson has several related quizzes and lets
 * the activity handle the picks; otherwise it launches the single quiz through the activity's
 * quizLauncher.
 */
package app.lesson.ui

import android.view.View
import app.lesson.model.Lesson
import com.garrino.education.community.revision.lesson.LessonActivity
import com.garrino.education.community.revision.lesson.RelatedQuizBottomSheet

class RelatedQuizClickListener(private val lesson: Lesson, private val activity: LessonActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        val listRelatedQuiz = lesson.relatedQuizList
        if (listRelatedQuiz.size > 1) {
            RelatedQuizBottomSheet.newInstance(ArrayList(listRelatedQuiz)).apply {
                setOnRelatedQuizClickListener(this@RelatedQuizClickListener.activity)
            }.show(activity.supportFragmentManager, RelatedQuizBottomSheet.TAG)
        } else {
            // If relatedQuizList is empty, this line throws IndexOutOfBoundsException.
            activity.quizLauncher.launch(listRelatedQuiz[0])
        }
    }
}
