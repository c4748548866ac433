package com.garrino.api.digiAuth.resetPassword

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import databinding.ActivityResetPasswordSuccessBinding
import androidx.appcompat.app.AppCompatActivity as e_2

public class ResetPasswordSuccessActivity : e_2() {
    /**
     * The layout is inflated on first access, which onCreate triggers through setContentView.
     */
    private val binding by lazy<ActivityResetPasswordSuccessBinding> {
        val view = layoutInflater.inflate(2131492913, null, false)
        val button = view.findViewById<ImageView>(2131297104)
        // Every required view must be present in the inflated layout
        val missingId = when {
            button == null -> 2131297104
            // These two images are only checked for presence; the binding keeps just the root and
            // the button.
            view.findViewById<ImageView>(2131297356) == null -> 2131297356
            view.findViewById<ImageView>(2131297357) == null -> 2131297357
            else -> return@lazy ActivityResetPasswordSuccessBinding(view as FrameLayout, button)
        }
        // Names the first missing ID, in the order checked above.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.button.setOnClickListener(CloseClickListener(this))
    }
    private companion object {
        private const val DEFAULT_VALUE = 0

    }
}
