package com.garrino.education.community.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.profile.ClassChoiceFragment
import app.profile.PreferenceTarget
import app.profile.WeakSubjectsFragment
import app.ui4.getSerializableExtraCompat
import com.garrino.education.community.R

/**
 * Changes one of the user's preferences from the profile: the class or the weak subjects. The
 * screen shown sets RESULT_OK once the choice is saved.
 */
class ChangeClassPreferencesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_container)
        if (savedInstanceState == null) {
            val target = intent.getSerializableExtraCompat(PREFERENCE_TARGET, PreferenceTarget::class.java)
            val (fragment, tag) = when (target) {
                PreferenceTarget.WEAK_SUBJECTS -> WeakSubjectsFragment() to WeakSubjectsFragment.TAG
                else -> ClassChoiceFragment() to ClassChoiceFragment::class.java.simpleName
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment, tag)
                .commit()
        }
    }

    /** The up arrow of the class and weak-subject screens closes this screen. */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val PREFERENCE_TARGET = "PREFERENCE_TARGET"

        fun createIntent(context: Context, target: PreferenceTarget) =
            Intent(context, ChangeClassPreferencesActivity::class.java).putExtra(PREFERENCE_TARGET, target)
    }
}
