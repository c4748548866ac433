/*
 * Handles choices from a post's overflow menu. Delete asks the adapter to delete the post. Report
 * passes the post's id and title to the report listener as a POST target. Any other id returns
 * false, leaving it unhandled.
 */
package app.community.detail

import com.garrino.education.community.R
import android.view.MenuItem
import com.garrino.education.community.community.detail.PostDetailAdapter
import app.report2.ReportTarget
import androidx.appcompat.widget.PopupMenu

class OverflowMenuItemListener(
    private val owner: PostDetailAdapter,
    private val item: PostDetailAdapter.Item.PostDetail,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(it: MenuItem): Boolean {
        return when (it.itemId) {
            R.id.action_delete -> {
                owner.deletePost()
                true
            }

            R.id.action_report -> {
                owner.reportListener.report(ReportTarget.POST, item.post.id, item.post.title)
                true
            }

            else -> false
        }
    }
}
