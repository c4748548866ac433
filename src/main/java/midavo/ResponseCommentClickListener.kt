/*
 * On a click, hands the response's postId, postTitle and id, in that order, to onResponseClick.
 */
package midavo

import android.view.View
import community.model.ResponseWithPostInfo

class ResponseCommentClickListener(
    val adapter: MidaVoAdapter,
    val response: ResponseWithPostInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onResponseClick(response.postId, response.postTitle, response.id)
    }

}
