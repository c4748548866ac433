package app.feed.listeners

import android.view.View

/**
 * The "erase all" button after the filter chips of the feed header: the feed branch (kind 1) of
 * app.community.detail.ButtonClickListener, whose other branch needs the post detail screen.
 */
class EraseAllFiltersClickListener(
    private val owner: FeedRowActions,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(it: View?) {
        owner.eraseAllFiltersClickListener()
    }
}
