package app.feed.listeners

import android.view.View
import community.model.PostShort

/**
 * Opens the post of a feed row (the whole row or its text preview) by id and title: the feed
 * branch (kind 1) of app.community.detail.AnimatedActionClickListener and PopupMenuClickListener,
 * whose other branch needs the post detail screen.
 */
class FeedPostClickListener(
    private val owner: FeedRowActions,
    private val item: PostShort,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(it: View?) {
        owner.postClickListener.onPostClick(item.id, item.title)
    }
}
