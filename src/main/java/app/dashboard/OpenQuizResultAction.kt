/*
 * A one-argument callback that opens SeePlusCoachQuizzesActivity for a quiz result type.
 */
package app.dashboard

import android.content.Intent
import androidx.fragment.app.Fragment
import com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachQuizzesActivity
import coach.QuizResultType

internal class OpenQuizResultAction(private val fragment: Fragment) :
    Function1<QuizResultType, Unit> {
    override fun invoke(quizResultType: QuizResultType) {
        // A detached fragment has no context, so the call returns without starting anything.
        val context = fragment.context ?: return
        val intent = Intent(context, SeePlusCoachQuizzesActivity::class.java)
        // The type travels under the QUIZ_RESULT_TYPE extra, and the receiving activity must read
        // the same key.
        intent.putExtra("QUIZ_RESULT_TYPE", quizResultType)
        fragment.startActivity(intent)
    }

}
