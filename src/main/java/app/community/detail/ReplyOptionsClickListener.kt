/*
 * Claps a response on click. A connected user sees the holder's like animation, and the adapter
 * records a clap for this response's id. Otherwise the access dialog is shown.
 */
package app.community.detail

import android.view.View
import com.garrino.education.community.community.detail.PostDetailAdapter

class ReplyOptionsClickListener(
    private val owner: PostDetailAdapter,
    private val holder: PostDetailAdapter.ResponseItemViewHolder,
    private val item: PostDetailAdapter.Item.ResponseItem,
): View.OnClickListener {

    override fun onClick(it: View?) {
        if (owner.isUserConnected()) {
            holder.binding.likeAnimation.playAnimation()
            owner.addResponseClap(item.response.id)
        } else {
            owner.displayConnectedAccessDialog()
        }
    }
}
