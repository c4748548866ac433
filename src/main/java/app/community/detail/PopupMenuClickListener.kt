package app.community.detail

import X1.J0_2
import android.view.Gravity
import android.view.View
import app.feed.FeedAdapter
import com.garrino.education.community.community.detail.PostDetailAdapter
import community.model.PostShort
import n.f_2
import p.X_2

/**
 * Kind 0 opens the post's overflow menu on the clicked view. Other kinds open the post from the
 * feed by id and title.
 */
class PopupMenuClickListener(
    private val owner: J0_2,
    private val item: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (kind) {
            0 -> {
                val owner = owner as PostDetailAdapter
                val item = item as PostDetailAdapter.Item.PostDetail
                val context = owner.context
                val popup = X_2(context, it)
                val helper = popup.c
                helper.f = Gravity.END
                // The menu resource is chosen by whether the user can delete this post.
                val menuId = if (item.userCanDeletePost) 2131623939 else 2131623942
                f_2(context).inflate(menuId, popup.a)

                // Set before the popup is shown, so the first selection is already handled.
                popup.d = OverflowMenuItemListener(owner, item)

                // Show the popup unless it is already showing; it needs an anchor view
                if (!helper.b()) {
                    if (helper.e == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    helper.d(0, 0, false, false)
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
