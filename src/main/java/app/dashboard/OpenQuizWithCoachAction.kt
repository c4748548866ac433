/*
 * A three-argument callback that opens QuizActivity through createIntentWithCoach for an id, a
 * title and an optional description.
 */
package app.dashboard

import androidx.fragment.app.Fragment
import com.garrino.education.community.revision.quiz.QuizActivity

internal class OpenQuizWithCoachAction(private val fragment: Fragment) : Function3<String, String, String?, Unit> {
    override fun invoke(quizId: String, quizTitle: String, quizDescription: String?) {
        // Unlike OpenQuizAction, this uses requireContext, so it throws when the fragment is
        // detached instead of returning quietly.
        fragment.requireContext().startActivity(
            QuizActivity.createIntentWithCoach(
                fragment.requireContext(),
                quizId,
                quizTitle,
                quizDescription
            )
        )
    }
}
