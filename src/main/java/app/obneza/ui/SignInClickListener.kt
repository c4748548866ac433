/*
 * Kind 0 opens the ObneZa mode section. Any other kind starts sign-in from a ProfileFragment for
 * the selected class's product, or shows an error snackbar when no class is selected.
 */
package app.obneza.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.profile.ProfileFragment
import app.ui4.applicationOf
import app.ui4.showSnackbar
import app.auth.AuthType
import base.request.AuthRequestParam
import com.garrino.education.community.R

// Click listener shared by several screens: kind selects the action and the type of target.
class SignInClickListener constructor(private val kind: Int, private val target: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> (target as ObneZaFragment).apply {
                openSection(getObneZaInfo().mode)
            }
            else -> (target as ProfileFragment).apply {
                val currentSection = applicationOf.userConfigRepository.getSelectedClass()

                if (currentSection != null) {
                    // The selected class's product id is sent as client, so sign-in cannot start
                    // without a selected class.
                    authRequest.launch(AuthRequestParam(
                        authType = AuthType.SIGN_IN,
                        client = currentSection.product.id
                    ))
                } else {
                    // The error snackbar is shown only while an activity is attached; otherwise
                    // the click does nothing.
                    activity?.let {
                        showSnackbar(it, getString(R.string.error))
                    }
                }
            }
        }
    }
}
