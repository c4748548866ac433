package postcreation

import android.view.View

/*
 * The click listeners of a tag card of the post creation screen (PostCreationTagCardView): the
 * kind-0 branch of the listeners of the same name in app.community.tags, whose other branches
 * serve screens that are not in the build yet.
 */

/** A tag card's title or tag line: opens the filter screen of its category ([holder] is the action). */
class TagCardClickListener(private val kind: Int, private val holder: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        @Suppress("UNCHECKED_CAST")
        (holder as () -> Unit)()
    }
}

/** The same action, for the tag card's subtitle. */
class OptionClickListener(private val kind: Int, private val holder: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        @Suppress("UNCHECKED_CAST")
        (holder as () -> Unit)()
    }
}
