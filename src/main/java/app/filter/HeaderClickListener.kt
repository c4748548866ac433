/*
 * Routes a click to one of three actions picked by actionIndex, casting target to the object that
 * action needs. Index 0 runs the suggestion adapter's search callback, index 1 opens a link from
 * the offer card and closes it, and any other index starts account registration from the login
 * dialog.
 */
package app.filter

import android.content.Intent
import android.net.Uri
import android.view.View
import app.auth.dialog.LoginDialogFragment
import app.obneza.ui.OfferCardFragment
import app.ui4.applicationOf
import app.ui4.showSnackbar
import base.request.AuthRequestParam
import app.auth.AuthType
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.education.community.R

/**
 * target must be of the type the chosen index casts to, or onClick throws ClassCastException.
 */
class HeaderClickListener(private val actionIndex: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionIndex) {
            0 -> {
                (target as OrientationIntentSuggestionAdapter).onSearchClick.invoke()
            }
            1 -> {
                OfferCardFragment.TAG
                (target as OfferCardFragment).apply {
                    // The URL comes from a string resource and opens through ACTION_VIEW, so
                    // whichever app handles the link shows it.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.offer_card_button_url))))
                    dismiss()
                }
            }
            else -> {
                LoginDialogFragment.TAG
                (target as LoginDialogFragment).apply {
                    // The client id is "academy" when the dialog's USE_ACADEMY_CLIENT argument is
                    // true. Otherwise it is the selected class's product id, which is null when no
                    // class is selected or it has no product.
                    val clientId =
                        if (requireArguments().getBoolean("USE_ACADEMY_CLIENT", false)) {
                            "academy"
                        } else {
                            applicationOf.sessionManager.getSelectedClass()?.product?.id
                        }

                    // A null client id shows the incompatible-auth snackbar instead of starting
                    // registration.
                    if (clientId != null) {
                        startActivity(DigiAuthActivity.createIntent(requireContext(), AuthType.REGISTER, clientId))
                    } else {
                        activity?.showSnackbar(getString(R.string.auth_error_incompatible))
                    }
                }
            }
        }
    }
}
