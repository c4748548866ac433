package password.ui

import android.view.View
import app.auth.AuthType
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.api.digiAuth.DigiAuthViewModel

/**
 * The sign-in button of SignInPasswordFragment (the SignInPasswordFragment branch of
 * app.obneza.ui.ActionClickListener2, whose other branches need screens not in the build).
 */
class SignInClickListener(private val fragment: SignInPasswordFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding2 = fragment.binding
        // A null binding means the view is gone, so the tap is ignored.
        if (binding2 != null) {
            // Sign-in runs only when the host activity is a DigiAuthActivity; otherwise nothing
            // happens.
            (fragment.activity as? DigiAuthActivity)?.let {
                // Email and password are sent exactly as typed, with no trimming.
                val email = binding2.emailEditText.text.toString()
                val password = binding2.passwordEditText.text.toString()
                (it.viewModel.value as DigiAuthViewModel)
                    .authenticate(AuthType.SIGN_IN, email, password)
            }
        }
    }
}
