/*
 * Shows a single-button screen inflated from ButtonBinding2 and hands the button's clicks to an
 * ActionClickListener built with the value 1 and this activity.
 */
package com.garrino.education.community.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.ButtonBinding2
import app.feed.ActionClickListener

class OnboardingEndActivity: AppCompatActivity() {

    companion object {
        const val UNSET = 0
    }

    /**
     * Inflated on first access, which happens in onCreate.
     */
    private val binding: ButtonBinding2 by lazy {
        ButtonBinding2.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)
        binding.button.setOnClickListener(ActionClickListener(1, this))
    }
}
