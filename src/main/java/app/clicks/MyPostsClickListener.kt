package app.clicks

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.community.ui.MyPostsFragment
import app.profile.ProfileFragment
import app.ui4.replaceFragment

/** The "my posts" row: the ProfileFragment branch of app.obneza.ui.FilterClickListener. */
class MyPostsClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target.activity as? AppCompatActivity)?.replaceFragment(MyPostsFragment(), MyPostsFragment.TAG)
    }
}
