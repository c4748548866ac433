/*
 * Turns NestedScrollView scroll changes into elevation: 4 dp when scrolled below the top,
 * otherwise 0.
 */
package app.ui4

import android.view.ViewTreeObserver
import app.referrer.DimensionUtils

class ScrollElevationListener(private val controller: ScrollElevationController) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        // After detach scrollView is null, so events that are still delivered are ignored.
        controller.scrollView?.let {
            val elevation = if (it.scrollY > 0) DimensionUtils.dpToPxFloat(4f) else 0f
            controller.elevateCallback(elevation)
        }
    }
}
