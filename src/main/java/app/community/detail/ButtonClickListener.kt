/*
 * Routes a click by kind. With 0, it opens the response editor on a PostDetailAdapter owner. Any
 * other value calls eraseAllFiltersClickListener on a FeedAdapter owner. If the owner is of the
 * other type, the cast fails.
 */
package app.community.detail

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.feed.FeedAdapter
import com.garrino.education.community.community.detail.PostDetailAdapter

class ButtonClickListener(
    private val owner: RecyclerView.Adapter<*>,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (kind) {
            0 -> {
                val owner = owner as PostDetailAdapter
                owner.openResponseEditor()
            }

            else -> {
                val owner = owner as FeedAdapter
                owner.eraseAllFiltersClickListener()
            }
        }
    }
}
