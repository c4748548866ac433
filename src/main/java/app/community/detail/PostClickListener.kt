/*
 * Action 0 sends the editor's markdown and URI list to clapResponses on a post; any other value
 * clears a FilterFragment's search text.
 */
package app.community.detail

import android.view.View
import app.filter.FilterFragment
import com.garrino.education.community.community.detail.PostDetailActivity

class PostClickListener(
    private val action: Int,
    private val activity: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> (activity as PostDetailActivity).run {
                editorViewModel.getMarkdownData(true).also {
                    postDetailViewModel.clapResponses(it.markdown, it.uriList)
                }
            }

            else -> (activity as FilterFragment).let {
                // The safe calls make this do nothing when the fragment's binding is null.
                it.binding?.searchEditText?.text = null
            }

        }
    }

}
