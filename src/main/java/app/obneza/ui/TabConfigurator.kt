/*
 * Sets the title of each premium pager tab as a TabLayoutMediator attaches the tabs.
 */
package app.obneza.ui

import com.garrino.education.community.R
import com.garrino.education.community.premium.PremiumActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigurator(private val activity: PremiumActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        val string = activity.getString(
            when {
                // Only position 0 gets the pass title. Every other position, such as 1 and 2 in a
                // three-tab pager, gets the solo title.
                position != 0 -> {
                    R.string.premium_tab_solo
                }
                else -> {
                    R.string.premium_tab_pass
                }
            }
        )
        tab.setText(string)
    }
}
