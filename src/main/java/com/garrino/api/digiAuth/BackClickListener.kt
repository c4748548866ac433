package com.garrino.api.digiAuth

import android.view.View

/**
 * The back button of DigiAuthActivity (the DigiAuthActivity branch of
 * app.onboarding.profile.NavigationClickListener, whose other branches need screens not in the
 * build).
 */
class BackClickListener(private val activity: DigiAuthActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.apply {
            // Back pops a fragment while any are stacked; only an empty stack finishes the
            // activity.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }
}
