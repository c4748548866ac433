/*
 * Drives a header elevation from scroll position for either a NestedScrollView or a RecyclerView,
 * through listeners that call back into its shared callback. Attach first, then call detach to
 * unregister the listeners and reset state.
 */
package app.ui4

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

class ScrollElevationController {

    var scrollView: NestedScrollView? = null
    var recyclerView: RecyclerView? = null

    /**
     * This callback is shared by both listener kinds, so the most recent attach decides which
     * function receives elevations.
     */
    var elevateCallback: (Float) -> Unit = ElevateNone

    /**
     * Lazy creation keeps one listener instance, so the same object that was added can later be
     * removed.
     */
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener by lazy {
        ScrollElevationListener(this)
    }

    private val recyclerScrollListener: RecyclerView.OnScrollListener by lazy {
        RecyclerElevationListener(this)
    }

    fun attachToScrollView(scrollView: NestedScrollView, elevate: (Float) -> Unit) {
        this.elevateCallback = elevate
        this.scrollView = scrollView
        scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, elevate: (Float) -> Unit) {
        this.elevateCallback = elevate
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(recyclerScrollListener)
    }

    fun detach() {
        // Remove scroll view listener
        if (scrollView?.viewTreeObserver?.isAlive == true) {
            scrollView?.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
        }

        // Remove recycler view listener
        recyclerView?.removeOnScrollListener(recyclerScrollListener)

        // Reset state
        scrollView = null
        recyclerView = null
        // Like ElevateNone, ElevateReset does nothing, so any late scroll events after detach have
        // no effect.
        elevateCallback = ElevateReset
    }

    object ElevateNone : (Float) -> Unit {
        override fun invoke(p1: Float) = Unit
    }

    object ElevateReset : (Float) -> Unit {
        override fun invoke(p1: Float) = Unit
    }
}
