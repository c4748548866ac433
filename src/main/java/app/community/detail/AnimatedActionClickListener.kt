/*
 * Handles a click in one of two modes chosen by kind. With 0, the owner is a PostDetailAdapter and
 * the item is its bottom view holder. Any other value treats them as a FeedAdapter and a
 * PostShort, and opens that post. If kind does not match the objects passed in, the cast throws.
 */
package app.community.detail

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.feed.FeedAdapter
import com.garrino.education.community.community.detail.PostDetailAdapter
import community.model.PostShort

class AnimatedActionClickListener(
    private val owner: RecyclerView.Adapter<*>,
    private val item: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (kind) {
            0 -> {
                val owner = owner as PostDetailAdapter
                val item = item as PostDetailAdapter.PostDetailBottomViewHolder
                // A connected user gets the like animation and a clap. Anyone else sees the access
                // dialog, and no clap is sent.
                if (owner.isUserConnected()) {
                    item.binding.likeAnimation.playAnimation()
                    owner.addPostClap()
                } else {
                    owner.displayConnectedAccessDialog()
                }
            }

            else -> {
                val owner = owner as FeedAdapter
                val item = item as PostShort
                owner.postClickListener.onPostClick(item.id, item.title)
            }
        }
    }
}
