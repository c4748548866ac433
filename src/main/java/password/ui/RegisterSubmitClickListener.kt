package password.ui

import android.view.View
import app.auth.AuthType
import com.garrino.api.digiAuth.DigiAuthActivity

/**
 * The register button of RegisterPasswordFragment (the RegisterPasswordFragment branch of
 * app.contactform.BrinoTecClickListener, whose other branch needs a screen not in the build).
 */
class RegisterSubmitClickListener(private val fragment: RegisterPasswordFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Nothing happens when binding or text is null or the host isn't a DigiAuthActivity; a
        // missing EMAIL argument throws.
        fragment.binding?.passwordEditText?.text?.toString()?.let {
            (fragment.activity as? DigiAuthActivity)?.viewModel?.authenticate(
                AuthType.REGISTER,
                fragment.requireArguments().getString("EMAIL")!!,
                it
            )
        }
    }
}
