/*
 * One click listener is shared by three unrelated kinds of view, and the integer type decides how
 * the two untyped constructor values are cast and used. Type 0 opens a filter search from a
 * see-more row, type 1 opens a class search with the item's class list, and any other value starts
 * the image zoom screen. Each branch depends on the caller passing values of the expected types,
 * because a mismatch only shows up as a failed cast when the view is clicked.
 */
package app.feed.listeners

import android.content.Intent
import android.view.View
import com.garrino.education.community.community.feed.filter.FilterListAdapter
import com.garrino.education.community.revision.zoom.ImageZoomActivity
import onboarding.classchoice.ClassChoiceAdapter
import quiz.Media

// type selects the target: 0 filter list, 1 class choice, otherwise media zoom
class MediaClickListener(
    private val any: Any,
    private val type: Int,
    private val any2: Any,
) : View.OnClickListener {


    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val adapter = any as FilterListAdapter
                val item = any2 as FilterListAdapter.Item.SeeMoreFilters
                adapter.openFilterSearch.invoke(item.filterType)
            }

            1 -> {
                val adapter = any as ClassChoiceAdapter
                val item = any2 as ClassChoiceAdapter.Item.SeeMoreItem
                adapter.openSearchListener.invoke(item.classList)
            }

            else -> {
                // Here any is the Media to zoom and any2 is the quiz id, so the zoom screen must
                // read them back under the same MEDIA and QUIZ_ID keys.
                val media = any as Media
                val poll = any2 as String

                // The null second argument starts the activity without an options bundle.
                v.context.startActivity(
                    Intent(
                        v.context,
                        ImageZoomActivity::class.java
                    ).apply {
                        putExtra("MEDIA", media)
                        putExtra("QUIZ_ID", poll)
                    },
                    null
                )
            }
        }
    }
}
