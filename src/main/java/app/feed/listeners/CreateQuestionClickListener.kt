package app.feed.listeners

import android.view.View

/**
 * The create-question button of the empty feed: the feed branch (kind 1) of
 * app.community.detail.SecondaryClickListener, whose other branch needs the post detail screen.
 */
class CreateQuestionClickListener(
    private val owner: FeedRowActions,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(it: View?) {
        owner.createQuestionClickListener()
    }
}
