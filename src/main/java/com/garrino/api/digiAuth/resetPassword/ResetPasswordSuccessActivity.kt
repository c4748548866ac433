/*
 * Shows the reset-password success screen. A lazily built binding inflates the layout and checks
 * that the close, image and logo views exist. onCreate then makes that layout the content and
 * attaches the close listener to the close view.
 */
package com.garrino.api.digiAuth.resetPassword

import com.garrino.education.community.R
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import databinding.ActivityResetPasswordSuccessBinding
import androidx.appcompat.app.AppCompatActivity

public class ResetPasswordSuccessActivity : AppCompatActivity() {
    /**
     * Only the close view goes into the binding. The image and logo views are only checked for
     * presence, in the order close, image, logo, so the first one missing is the one reported.
     */
    private val binding by lazy<ActivityResetPasswordSuccessBinding> {
        val view = layoutInflater.inflate(R.layout.activity_reset_password_success, null, false)
        val button = view.findViewById<ImageView>(R.id.reset_password_success_close)
        // Every required view must be present in the inflated layout
        val missingId = when {
            button == null -> R.id.reset_password_success_close
            view.findViewById<ImageView>(R.id.reset_password_success_image) == null -> R.id.reset_password_success_image
            view.findViewById<ImageView>(R.id.reset_password_success_logo) == null -> R.id.reset_password_success_logo
            else -> return@lazy ActivityResetPasswordSuccessBinding(view as FrameLayout, button)
        }
        // Reached only when a check above matched. getResourceName puts the full resource name of
        // the missing view in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here runs the lazy block, so a missing view makes onCreate throw at this
        // line.
        setContentView(binding.root)
        binding.button.setOnClickListener(CloseClickListener(this))
    }
    private companion object {
        private const val DEFAULT_VALUE = 0

    }
}
