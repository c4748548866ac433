package app.clicks

import android.content.Intent
import android.view.View
import app.profile.ProfileFragment
import com.garrino.education.community.about.AboutActivity

/** The version row: the ProfileFragment branch of app.community.tags.HomeNavClickListener (about). */
class VersionClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens when the fragment has no context.
        target.context?.let {
            target.startActivity(Intent(it, AboutActivity::class.java))
        }
    }
}
