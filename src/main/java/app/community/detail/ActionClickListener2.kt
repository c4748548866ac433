/*
 * Every click on the view is passed to the owning PostDetailAdapter's onPostQuestionClick, and the
 * clicked view is ignored.
 */
package app.community.detail

import android.view.View
import com.garrino.education.community.community.detail.PostDetailAdapter

class ActionClickListener2(
    private val owner: PostDetailAdapter,
) : View.OnClickListener {

    override fun onClick(it: View?) {
        owner.onPostQuestionClick()
    }
}
