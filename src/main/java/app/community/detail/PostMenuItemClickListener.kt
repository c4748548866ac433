/*
 * Turns a tap in one response's popup menu into a call on the adapter that owns it, keyed by that
 * response's id; true marks the tap handled, and any other item returns false for default
 * handling.
 */
package app.community.detail

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.report2.ReportTarget
import com.garrino.education.community.R
import com.garrino.education.community.community.detail.PostDetailAdapter

/**
 * The menu of one response: delete it (shown only with delete rights) or report it.
 */
class PostMenuItemClickListener(
    private val owner: PostDetailAdapter,
    private val item: PostDetailAdapter.Item.ResponseItem,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_delete -> {
                owner.deleteResponse(item.response.id)
                true
            }

            R.id.action_report -> {
                // The report names the response as its target and carries the post's title with
                // it.
                owner.reportListener.report(ReportTarget.RESPONSE, item.response.id, item.postTitle)
                true
            }

            else -> false
        }
    }
}
