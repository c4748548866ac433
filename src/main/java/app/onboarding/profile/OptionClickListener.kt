/*
 * Handles one click by kind: 0 opens the diploma step if the target's parent is an
 * OnboardingStepFragment and otherwise does nothing, and any other kind toggles the floating menu
 * of a MyPostsFragment target.
 */
package app.onboarding.profile

import android.view.View
import androidx.fragment.app.Fragment
import app.community.ui.MyPostsFragment
import app.lesson.picker.SectorType
import app.profile.OnboardingStepFragment

class OptionClickListener(private val kind: Int, private val target: Fragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target.parentFragment as? OnboardingStepFragment)?.openStep(SectorType.DIPLOMA)
            }
            else -> {
                (target as MyPostsFragment).toggleFabMenu()
            }
        }
    }
}
