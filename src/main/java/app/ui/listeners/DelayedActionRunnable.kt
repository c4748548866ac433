
/*
 * Deferred action chosen by kind: kind 0 animates a SearchHolder icon, kind 1 hides the feed
 * header title, and any other kind passes a Dispatcher to Dispatcher.dispatch.
 */
package app.ui.listeners

import android.view.View
import dispatcher.Dispatcher
import app.feed.FeedFragment

/** Runnable whose action on [target] is chosen by [kind]. */
class DelayedActionRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as SearchHolder).animateIcon(true)
            1 -> (target as FeedFragment).binding?.headerBinding?.titleView?.visibility = View.GONE
            else -> Dispatcher.dispatch(target as Dispatcher)
        }
    }

}
