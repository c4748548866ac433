/*
 * Reports elevation to the controller on each RecyclerView scroll: 4 dp once the list has scrolled
 * away from the top, otherwise 0.
 */
package app.ui4

import androidx.recyclerview.widget.RecyclerView
import app.referrer.DimensionUtils

class RecyclerElevationListener(private val controller: ScrollElevationController) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val scrollOffset = recyclerView.computeVerticalScrollOffset()
        val elevation = if (scrollOffset > 0) DimensionUtils.dpToPxFloat(4f) else 0f
        controller.elevateCallback(elevation)
    }
}
