package postcreation

import android.view.View

/*
 * The click listener of a tag card's title of the post creation screen (PostCreationTagCardView):
 * the kind-0 branch of app.community.tags.TagCardClickListener, whose ObneZa branch names a
 * section that the pass model doesn't hold.
 */

/** A tag card's title or tag line: opens the filter screen of its category ([holder] is the action). */
class TagCardClickListener(private val kind: Int, private val holder: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        @Suppress("UNCHECKED_CAST")
        (holder as () -> Unit)()
    }
}
