/*
 * A zero-argument callback that starts CoachMyExamDatesActivity with an explicit intent.
 */
package app.dashboard

import android.content.Intent
import androidx.fragment.app.Fragment
import com.garrino.education.community.coach.my_exam.CoachMyExamDatesActivity

internal class OpenCoachMyExamDatesAction(private val fragment: Fragment) : Function0<Unit> {
    override fun invoke() {
        // requireContext throws if the fragment is detached when the callback runs.
        fragment.requireContext().startActivity(
            Intent(
                fragment.requireContext(),
                CoachMyExamDatesActivity::class.java
            )
        )
    }
}
