package app.obneza.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.profile.PreferenceTarget
import app.profile.ProfileFragment

// Click listener shared by several screens: kind selects the action and the type of target.
class ModeClickListener constructor(private val kind: Int, private val target: Fragment) : View.OnClickListener {
    /**
     * Typing target as Fragment still leaves runtime casts. Kind 0 needs a ObneZaFragment, and
     * every other kind needs a ProfileFragment.
     */
    override fun onClick(v: View?) {
        when(kind) {
            0 -> (target as ObneZaFragment).apply {
                openSection(getObneZaInfo().ranking)
            }
            else -> (target as ProfileFragment).apply {
                changePreferencesLauncher.launch(PreferenceTarget.CLASS)
            }
        }
    }
}
