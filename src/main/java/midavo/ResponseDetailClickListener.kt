/*
 * A click passes postId, postTitle and the response id, in that order, to the adapter's
 * onResponseClick.
 */
package midavo

import android.view.View
import community.model.ResponseWithPostInfo

class ResponseDetailClickListener(
    val adapter: MidaVoAdapter,
    val response: ResponseWithPostInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onResponseClick(response.postId, response.postTitle, response.id)
    }

}
