/*
 * On click, moves the PremiumActivity's pager to the section-three position reported by its
 * ObneZaAdapter; with any other adapter type, or no adapter, the click does nothing.
 */
package app.obneza.ui

import android.view.View
import com.garrino.education.community.premium.ObneZaAdapter
import com.garrino.education.community.premium.PremiumActivity
import com.garrino.education.community.premium.getSectionThreePosition

class PremiumPurchaseClickListener(
    private val activity: PremiumActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        (activity.getBinding()
            .viewPager.adapter as? ObneZaAdapter)?.let { obneZaAdapter ->
            activity.onTabSelected(obneZaAdapter.getSectionThreePosition())
        }
    }
}
