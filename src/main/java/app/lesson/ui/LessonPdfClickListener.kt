/*
 * Click handler that starts the lesson PDF download by running OnDownloadLessonClickCoroutine
 * through the activity's view model, which passes the outcome to its pdfStateConsumer.
 */
package app.lesson.ui

import android.view.View
import app.lesson.model.Lesson
import com.garrino.education.community.revision.lesson.LessonActivity
import com.garrino.education.community.revision.lesson.LessonStateConsumer
import com.garrino.education.community.revision.lesson.OnDownloadLessonClickCoroutine

class LessonPdfClickListener(private val lesson: Lesson, private val activity: LessonActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // The view model is read from the activity at click time rather than kept in a field.
        val viewModel = activity.viewModel
        // Requires lesson.pdfUrl to be set, because a null URL makes this click throw
        // NullPointerException before the coroutine is built.
        viewModel.execute(
            coroutine = OnDownloadLessonClickCoroutine(
                viewModel,
                activity.lessonId,
                lesson.pdfUrl!!
            ),
            consumer = viewModel.pdfStateConsumer
        )
    }
}
