/*
 * When a review info request completes, a successful result starts the in-app review flow, and the
 * post is refreshed either way.
 */
package app.community.detail

import com.garrino.education.community.community.detail.PostDetailActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class PostDetailTaskListener(
    private val manager: ReviewManager,
    private val activity: PostDetailActivity
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        manager.run {
            // The task returned by the flow is not awaited, so refreshPost runs right after the
            // flow starts.
            if (task.isSuccessful) launchReviewFlow(activity, task.result)
            activity.refreshPost()
        }
    }
}
