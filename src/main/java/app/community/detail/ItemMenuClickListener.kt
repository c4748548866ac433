/*
 * Opens an overflow popup for one response item, anchored to the clicked view and aligned to its
 * end. The menu layout depends on whether the user may delete the response. Selections go to
 * PostMenuItemClickListener with the same owner and item.
 */
package app.community.detail

import com.garrino.education.community.R
import android.view.Gravity
import android.view.View
import com.garrino.education.community.community.detail.PostDetailAdapter
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper

class ItemMenuClickListener(
    private val owner: PostDetailAdapter,
    private val item: PostDetailAdapter.Item.ResponseItem,
) : View.OnClickListener {

    override fun onClick(it: View) {
        val context = owner.context
        val popup = PopupMenu(context, it)
        // The helper wraps the popup's own menu, so items later inflated into popup.menu are the
        // ones it displays. The cast requires that menu to be a MenuBuilder.
        val helper = MenuPopupHelper(context, popup.menu as MenuBuilder, it)
        helper.gravity = Gravity.END
        val menuId = if (item.userCanDeleteResponse) R.menu.response_menu_owner else R.menu.response_menu
        SupportMenuInflater(context).inflate(menuId, popup.menu)

        popup.setOnMenuItemClickListener(PostMenuItemClickListener(owner, item))

        // Show the popup unless it is already showing; it needs an anchor view
        if (!helper.isShowing) {
            if (it == null) {
                throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
            }
            helper.show()
        }
    }
}
