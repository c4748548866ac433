/*
 * Dispatches a click by kind. Kind 0 tells the adapter's listener that orientation was clicked,
 * and kind 1 opens PremiumActivity from a ProfileFragment. Any other kind toggles the
 * MidaVoFragment's expanded state and starts creating a RESOURCE post.
 */
package app.obneza.ui

import android.view.View
import app.profile.ProfileFragment
import com.garrino.education.community.premium.ObneZaAdapter
import com.garrino.education.community.premium.PremiumActivity
import midavo.MidaVoFragment
import community.model.PostType

// Click listener shared by several screens: kind selects the action and the type of target.
class PremiumUpsellClickListener constructor(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> (target as ObneZaAdapter).listener.onOrientationClicked()
            1 -> (target as ProfileFragment).apply {
                // Skipped when the fragment has no context, for example once it is detached.
                context?.let {
                    startActivity(PremiumActivity.createIntent(it))
                }
            }
            else -> (target as MidaVoFragment).apply {
                toggleExpandedState()
                launchCreation(PostType.RESOURCE)
            }
        }
    }
}
