/*
 * A three-argument callback that opens QuizActivity for an id, a title and an optional
 * description.
 */
package app.dashboard

import com.garrino.education.community.revision.quiz.QuizActivity
import androidx.fragment.app.Fragment

internal class OpenQuizAction(private val fragment: Fragment) : Function3<String, String, String?, Unit> {
    override fun invoke(quizId: String, quizTitle: String, quizDescription: String?) {
        val context = fragment.context ?: return
        // Passes null as the last createIntent argument. With no context, the call returns earlier
        // without starting anything.
        fragment.startActivity(QuizActivity.createIntent(context, quizId, quizTitle, quizDescription, null))
    }
}
