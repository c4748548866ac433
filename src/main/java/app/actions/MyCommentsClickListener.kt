package app.actions

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.profile.ProfileFragment
import app.ui4.replaceFragment
import midavo.MidaVoFragment

/** The "my comments" row: the ProfileFragment branch of app.community.tags.TagCardClickListener. */
class MyCommentsClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target.activity as? AppCompatActivity)?.replaceFragment(MidaVoFragment(), MidaVoFragment.TAG)
    }
}
