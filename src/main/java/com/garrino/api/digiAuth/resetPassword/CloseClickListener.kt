package com.garrino.api.digiAuth.resetPassword

import android.view.View

/**
 * The close button of ResetPasswordSuccessActivity (the ResetPasswordSuccessActivity branch of
 * app.feed.ActionClickListener2, whose other branches need screens not in the build).
 */
class CloseClickListener(private val activity: ResetPasswordSuccessActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
