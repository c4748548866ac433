package com.garrino.education.community.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.profile.OnboardingStepFragment
import com.garrino.education.community.R

/**
 * Completes (or edits) the user's scholarship profile outside the onboarding: the profile steps,
 * hosted by OnboardingStepFragment.
 */
class ProfileCompletionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    OnboardingStepFragment().apply {
                        arguments = Bundle().apply { putBoolean("IS_ONBOARDING", false) }
                    }
                )
                .commit()
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, ProfileCompletionActivity::class.java)
    }
}
