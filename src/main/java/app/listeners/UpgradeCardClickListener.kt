package app.listeners

import android.content.Intent
import android.view.View
import app.profile.ProfileFragment
import com.garrino.education.community.brinotec.BrinoTecActivity

/** The upgrade card: the ProfileFragment branch of app.community.tags.FeedNavClickListener (the pro offer). */
class UpgradeCardClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens when the fragment has no context.
        target.context?.let {
            target.startActivity(Intent(it, BrinoTecActivity::class.java))
        }
    }
}
