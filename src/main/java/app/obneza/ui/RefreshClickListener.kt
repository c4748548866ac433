package app.obneza.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.profile.ProfileFragment
import base.request.Result as OneTimeEvent

// Click listener shared by several screens: kind selects the action and the type of target.
class RefreshClickListener constructor(private val kind: Int, private val target: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> (target as ObneZaFragment).apply {
                openSection(getObneZaInfo().bestScores)
            }
            else -> (target as ProfileFragment).apply {
                viewModel.apply {
                    // The stored session is cleared before LoggedOut is published. Observers
                    // reacting to the event therefore already find no session.
                    logOut()
                }
            }
        }
    }
}
