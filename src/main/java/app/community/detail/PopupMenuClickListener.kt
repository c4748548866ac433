/*
 * Handles a click on a post's menu button in one of two modes chosen by kind. With 0, it builds an
 * end-aligned popup anchored to the clicked view, using the owner or non-owner post menu.
 * Selections are routed to OverflowMenuItemListener. Any other kind opens the PostShort in the
 * feed through the adapter's postClickListener. Owner and item are cast to match kind, so a
 * mismatch throws.
 */
package app.community.detail

import com.garrino.education.community.R
import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import android.view.View
import app.feed.FeedAdapter
import com.garrino.education.community.community.detail.PostDetailAdapter
import community.model.PostShort
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper

class PopupMenuClickListener(
    private val owner: RecyclerView.Adapter<*>,
    private val item: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                val owner = owner as PostDetailAdapter
                val item = item as PostDetailAdapter.Item.PostDetail
                val context = owner.context
                val popup = PopupMenu(context, it)
                val helper = MenuPopupHelper(context, popup.menu as MenuBuilder, it)
                helper.gravity = Gravity.END
                // userCanDeletePost picks the menu variant. OverflowMenuItemListener acts only on
                // action_delete and action_report, whichever menu is shown.
                val menuId = if (item.userCanDeletePost) R.menu.post_menu_owner else R.menu.post_menu
                SupportMenuInflater(context).inflate(menuId, popup.menu)

                popup.setOnMenuItemClickListener(OverflowMenuItemListener(owner, item))

                // Show the popup unless it is already showing; it needs an anchor view
                if (!helper.isShowing) {
                    if (it == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    helper.show()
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
