package postcreation

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.community.tags.PostTopic
import com.garrino.education.community.community.creation.PostCreationActivity

/*
 * Two click listeners of the post creation screen (PostCreationActivity) that the screen imports
 * from this package; its other listeners are the shared ones of app.community.tags.
 */

/** Right topic card: school support. */
class SecondaryClickListener(private val kind: Int, private val receiver: Any) : View.OnClickListener {
    override fun onClick(target: View?) {
        (receiver as PostCreationActivity).selectTopic(PostTopic.SCHOLAR_SUPPORT)
    }
}

/** "Change topic": opens the topic chooser again; the next choice replaces the topic. */
class ActionTextClickListener(private val kind: Int, private val receiver: Any) : View.OnClickListener {
    override fun onClick(target: View?) {
        val activity = receiver as PostCreationActivity
        activity.binding.includedBar.group.isVisible = true
        activity.binding.includedBar.changeTopicText.isGone = true
    }
}
