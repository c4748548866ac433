package com.garrino.education.community.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.profile.OnboardingStepFragment
import app.profile.ProfileHost
import com.garrino.education.community.R

/**
 * Completes (or edits) the user's scholarship profile outside the onboarding: the profile steps,
 * hosted by OnboardingStepFragment. Once the profile is saved it closes with RESULT_OK.
 */
class ProfileCompletionActivity : AppCompatActivity(), ProfileHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_container)
        if (savedInstanceState == null) {
            val steps = OnboardingStepFragment().apply {
                arguments = Bundle().apply { putBoolean("IS_ONBOARDING", false) }
            }
            // The primary navigation fragment: back (and up) closes an open step before the screen.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, steps)
                .setPrimaryNavigationFragment(steps)
                .commit()
        }
    }

    override fun finishStep() {
        setResult(RESULT_OK)
        finish()
    }

    /** The up arrow of the form and of each step goes back, as the back key does. */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, ProfileCompletionActivity::class.java)
    }
}
