package app.community.detail

import android.view.Gravity
import android.view.View
import com.garrino.education.community.community.detail.PostDetailAdapter
import n.f_2
import p.X_2

class ItemMenuClickListener(
    private val owner: PostDetailAdapter,
    private val item: PostDetailAdapter.Item.ResponseItem,
) : View.OnClickListener {

    override fun onClick(it: View?) {
        val context = owner.context
        val popup = X_2(context, it)
        val helper = popup.c
        helper.f = Gravity.END
        // The menu resource is chosen by whether the user can delete this response.
        val menuId = if (item.userCanDeleteResponse) 2131623940 else 2131623943
        f_2(context).inflate(menuId, popup.a)

        // Selections go to a listener bound to this response item, not to the post.
        popup.d = PostMenuItemClickListener(owner, item)

        // Show the popup unless it is already showing; it needs an anchor view
        if (!helper.b()) {
            if (helper.e == null) {
                throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
            }
            helper.d(0, 0, false, false)
        }
    }
}
