/*
 * Handles a click in one of two ways chosen by id: id 0 opens the contact form's service picker
 * with its current selection, and any other id registers the typed password through the hosting
 * auth activity's view model.
 */
package app.contactform

import android.view.View
import app.auth.AuthType
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.education.community.brinotec.BrinoTecContactFormActivity
import password.ui.RegisterPasswordFragment

internal class BrinoTecClickListener(
    private val id: Int,
    private val activity: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // id 0 expects a BrinoTecContactFormActivity; any other id expects a
        // RegisterPasswordFragment, otherwise the cast throws.
        when (id) {
            0 -> {
                val typedActivity = activity as BrinoTecContactFormActivity
                typedActivity.serviceListLauncher.launch(
                    typedActivity.viewModel.selectedServices
                )
            }
            else -> {
                val typedActivity = activity as RegisterPasswordFragment
                // Nothing happens when the binding, edit text or text is null, or when the host is
                // not a DigiAuthActivity; a missing EMAIL argument throws on !!.
                typedActivity.binding?.passwordEdit?.text?.toString()?.let {
                    (typedActivity.activity as? DigiAuthActivity)?.viewModel?.authenticate(
                        AuthType.REGISTER,
                        typedActivity.requireArguments().getString("EMAIL")!!,
                        it
                    )
                }
            }
        }
    }

}
