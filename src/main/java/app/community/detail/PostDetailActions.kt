package app.community.detail

import android.content.Intent
import android.view.View
import app.community.editor.MarkdownEditorData
import app.community.editor.MarkdownEditorDelegate
import com.garrino.education.community.community.CommunityPolicyActivity
import com.garrino.education.community.community.detail.PostDetailActivity

/*
 * The post detail screen's branch of a shared listener whose other kinds stay out of the build:
 * ClickActionListener's others name members that no version of the orientation step and of
 * PremiumActivity in the tree has. (The send button is PostClickListener's kind 0.)
 */

/** The charter link: the PostDetailActivity branch of ClickActionListener (kind 0). */
class CharterClickListener(private val activity: PostDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, CommunityPolicyActivity::class.java))
    }
}

/** The editor's content (markdown with picture placeholders and the pictures), as sent. */
fun MarkdownEditorDelegate.getMarkdownData(withEmptyLine: Boolean): MarkdownEditorData = buildContent(withEmptyLine)
