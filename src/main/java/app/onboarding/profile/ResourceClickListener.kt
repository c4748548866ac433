/*
 * Handles one click by kind: 0 opens the domain step if the target's parent is an
 * OnboardingStepFragment, and any other kind casts the target to MyPostsFragment, toggles its
 * floating menu and requests a resource post.
 */
package app.onboarding.profile

import android.view.View
import androidx.fragment.app.Fragment
import app.community.ui.MyPostsFragment
import app.lesson.picker.SectorType
import app.profile.OnboardingStepFragment
import community.model.PostType

class ResourceClickListener(
    private val kind: Int,
    private val target: Fragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (target.parentFragment as? OnboardingStepFragment)?.openStep(SectorType.DOMAIN)
            }
            else -> {
                (target as MyPostsFragment).apply {
                    toggleFabMenu()
                    requestPostCreation(PostType.RESOURCE)
                }
            }
        }
    }
}
