/*
 * Handles one click by kind: 0 opens the speciality step of the parent onboarding step fragment, 1
 * toggles the floating menu and requests a question post, and any other kind goes back in the
 * authentication activity.
 */
package app.onboarding.profile

import android.view.View
import com.garrino.api.digiAuth.DigiAuthActivity
import app.community.ui.MyPostsFragment
import app.lesson.picker.SectorType
import app.profile.OnboardingStepFragment
import community.model.PostType

class NavigationClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target as ProfileCompletionFragment).parentFragment?.let {
                    (it as? OnboardingStepFragment)?.openStep(SectorType.SPECIALITY)
                }
            }
            1 -> {
                (target as MyPostsFragment).apply {
                    toggleFabMenu()
                    requestPostCreation(PostType.QUESTION)
                }
            }
            else -> {
                (target as DigiAuthActivity).apply {
                    // Goes back one fragment while the back stack has entries, and closes the
                    // activity only when the stack is empty.
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    } else {
                        finish()
                    }
                }
            }
        }
    }
}
