/*
 * A zero-argument callback that opens the screen built by PremiumActivity.createIntent.
 */
package app.dashboard

import androidx.fragment.app.Fragment
import com.garrino.education.community.premium.PremiumActivity

internal class OpenPremiumAction(private val fragment: Fragment) : Function0<Unit> {
    override fun invoke() {
        // requireContext throws if the fragment is detached.
        fragment.requireContext().startActivity(
            PremiumActivity.createIntent(fragment.requireContext())
        )
    }
}
