package app.clicks

import android.content.Intent
import android.view.View
import app.profile.ProfileFragment
import com.garrino.education.community.structure.StructureListActivity

/** The offer card's second offer: the ProfileFragment branch of app.obneza.ui.StructureClickListener (schools). */
class SecondOfferClickListener(private val kind: Int, private val target: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Without a context the structure list is not opened.
        target.context?.let {
            target.startActivity(Intent(it, StructureListActivity::class.java))
        }
    }
}
