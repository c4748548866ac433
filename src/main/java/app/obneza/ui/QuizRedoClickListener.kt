/*
 * Handles two kinds of click. Kind 0 marks the clicked view selected and selects the adapter tab
 * at sectionThreePosition. Any other kind records a redo event and restarts the quiz from a
 * QuizResultFragment.
 */
package app.obneza.ui

import android.view.View
import app.analytics.enrich.Analytics as Analytics2
import app.analytics.enrich.AnalyticsEvent
import com.garrino.education.community.premium.ObneZaAdapter
import com.garrino.education.community.revision.quiz.QuizActivity
import com.garrino.education.community.revision.quiz.result.QuizResultFragment

// Click listener shared by several screens: kind selects the action and the type of target.
class QuizRedoClickListener constructor(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                (target as ObneZaAdapter).apply {
                    v?.isSelected = true
                    listener.onTabSelected(sectionThreePosition)
                }
            }
            else -> (target as QuizResultFragment).apply {
                // Tracked before the context check, so the event is recorded even when no quiz
                // restarts.
                Analytics2.instance.track(AnalyticsEvent.Action.REDO_QUIZ)
                context?.let {
                    startActivity(QuizActivity.createIntent(
                            it,
                            quizId,
                            quizTitle,
                            categoryId,
                            null
                    ))
                    // Finishing the host after starting the new QuizActivity closes the result
                    // screen, so Back does not return to it.
                    activity?.finish()
                }
            }
        }
    }
}
