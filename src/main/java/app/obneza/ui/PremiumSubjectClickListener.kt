package app.obneza.ui

import android.view.View
import app.profile.ProfileFragment
import com.garrino.education.community.premium.ObneZaAdapter

// Click listener shared by several screens: kind selects the action and the type of target.
class PremiumSubjectClickListener constructor(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind 0 forwards the subject section to the adapter's listener. Any other kind expects a
        // ProfileFragment and calls openRateApp.
        when(kind) {
            0 -> (target as ObneZaAdapter).apply {
                listener.onSectionClicked(obneZaInfo.subject)
            }
            else -> (target as ProfileFragment).openRateApp()
        }
    }
}
