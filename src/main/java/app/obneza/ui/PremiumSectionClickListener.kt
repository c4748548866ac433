package app.obneza.ui

import android.view.View
import app.profile.PreferenceTarget
import app.profile.ProfileFragment
import com.garrino.education.community.premium.ObneZaAdapter

// Click listener shared by several screens: kind selects the action and the type of target.
class PremiumSectionClickListener constructor(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> (target as ObneZaAdapter).apply {
                // This is the same callback as the subject listener, but it passes the mode
                // section.
                listener.onSectionClicked(obneZaInfo.mode)
            }
            else -> (target as ProfileFragment).apply {
                // The preference editor opens on the weak-subjects target.
                changePreferencesLauncher.launch(PreferenceTarget.WEAK_SUBJECTS)
            }
        }
    }
}
