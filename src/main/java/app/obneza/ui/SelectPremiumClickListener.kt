/*
 * Kind 0 marks the clicked view selected and asks the adapter's listener for the tab at
 * sectionTwoPosition. Any other kind opens PremiumActivity from a ProfileFragment when that
 * fragment has a context.
 */
package app.obneza.ui

import android.view.View
import app.profile.ProfileFragment
import com.garrino.education.community.premium.ObneZaAdapter
import com.garrino.education.community.premium.PremiumActivity

// Click listener shared by several screens: kind selects the action and the type of target.
class SelectPremiumClickListener constructor(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                (target as ObneZaAdapter).apply {
                    // v is nullable, so selection is set only when a view was passed.
                    v?.isSelected = true
                    listener.onTabSelected(sectionTwoPosition)
                }
            }
            else -> (target as ProfileFragment).apply {
                context?.let {
                    startActivity(PremiumActivity.createIntent(it))
                }
            }
        }
    }
}
