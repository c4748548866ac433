package password.ui

import android.os.Bundle
import android.view.View
import androidx.transition.TransitionInflater
import com.garrino.education.community.R
import transition.SharedElementTransition
import ui.password.ForgotPasswordFragment

/**
 * The forgot-password button of SignInPasswordFragment (the SignInPasswordFragment branch of
 * app.obneza.ui.PremiumActionClickListener, whose other branch needs a screen not in the build).
 */
class ForgotPasswordClickListener(private val fragment: SignInPasswordFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val bundle = Bundle().apply { putString("EMAIL", fragment.email) }
        val forgotPasswordFragment = ForgotPasswordFragment().apply {
            arguments = bundle
            sharedElementEnterTransition = SharedElementTransition()
            sharedElementReturnTransition = SharedElementTransition()
            enterTransition = TransitionInflater.from(fragment.requireContext()).inflateTransition(R.transition.premium_enter)
            exitTransition = TransitionInflater.from(fragment.requireContext()).inflateTransition(R.transition.premium_exit)
        }
        // Nothing is shown if the binding or host activity is gone.
        fragment.binding?.let { binding2 ->
            fragment.activity?.supportFragmentManager?.let {
                it.beginTransaction().apply {
                    // Each view is paired with the view using the same transition name in the
                    // incoming fragment.
                    addSharedElement(binding2.signInButton, "buttonTransition")
                    addSharedElement(binding2.passwordInputLayout, "passwordTransition")
                    replace(R.id.frameLayout, forgotPasswordFragment, ForgotPasswordFragment.TAG)
                    // On the back stack, so Back returns to the sign-in screen.
                    addToBackStack(ForgotPasswordFragment.TAG)
                    commit()
                }
            }
        }
    }
}
