/*
 * Routes a click to one of three screens, chosen by kind, and casts target to the type that branch
 * needs. Kind 0 moves a PremiumActivity's pager to the tab its ObneZaAdapter reports. Kind 1
 * checks a BrinoTec contact form and submits it through the activity's view model. Any other kind
 * signs the user in from a SignInPasswordFragment. A target that does not match its kind makes the
 * cast throw ClassCastException before anything runs.
 */
package app.obneza.ui

import android.view.View
import app.offer.BrinoTecType
import app.auth.AuthType
import com.garrino.api.digiAuth.DigiAuthActivity
import com.garrino.api.digiAuth.DigiAuthViewModel
import com.garrino.education.community.premium.ObneZaAdapter
import com.garrino.education.community.premium.PremiumActivity
import com.garrino.education.community.brinotec.BrinoTecContactFormActivity
import com.garrino.education.community.brinotec.BrinoTecViewModel
import password.ui.SignInPasswordFragment

class ActionClickListener2(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as PremiumActivity
                val adapter = activity.getBinding().viewPager.adapter
                // Does nothing unless the pager's adapter is a ObneZaAdapter.
                if (adapter !is ObneZaAdapter) {
                    null
                } else {
                    adapter
                }?.let {
                    // The value returned by getTabsPosition goes straight to onTabSelected, so the
                    // pager moves to whatever index the adapter gives.
                    activity.onTabSelected(it.getTabsPosition())
                }
            }
            1 -> {
                val activity = target as BrinoTecContactFormActivity
                val binding = activity.getBinding()
                val firstNameEditText = binding.firstNameEditText
                val firstNameInputLayout = binding.firstNameInputLayout
                val lastNameEditText = binding.lastNameEditText
                val lastNameInputLayout = binding.lastNameInputLayout
                val emailEditText = binding.emailEditText
                val emailInputLayout = binding.emailInputLayout
                val phoneEditText = binding.phoneEditText
                val phoneInputLayout = binding.phoneInputLayout
                // The four calls run before the check rather than inside it, so every field goes
                // through validateText even when an earlier one fails. The non-null results are
                // the values that get submitted.
                val validateText = activity.validateText(firstNameEditText, firstNameInputLayout)
                val validateText2 = activity.validateText(lastNameEditText, lastNameInputLayout)
                val validateText3 = activity.validateText(emailEditText, emailInputLayout)
                val validateText4 = activity.validateText(phoneEditText, phoneInputLayout)
                if (validateText != null && validateText2 != null && validateText3 != null && validateText4 != null) {
                    when (activity.formType) {
                        // The media form sends no document; the pass form sends the fourth input's
                        // text, which may be an empty string.
                        BrinoTecType.MediaPub -> {
                            activity.viewModel.submitForm(
                                firstName = validateText,
                                lastName = validateText2,
                                email = validateText3,
                                phone = validateText4,
                                proDocument = null
                            )
                        }
                        BrinoTecType.ObneZa -> {
                            activity.viewModel.submitForm(
                                firstName = validateText,
                                lastName = validateText2,
                                email = validateText3,
                                phone = validateText4,
                                proDocument = binding.fourthInput.text.toString()
                            )
                        }
                    }
                }
            }
            else -> {
                val fragment = target as SignInPasswordFragment
                val binding2 = fragment.binding
                // A null binding makes the click a no-op.
                if (binding2 != null) {
                    // Sign-in only runs when a DigiAuthActivity hosts the fragment; under any
                    // other host, or with no host, the click is ignored.
                    val activity2 = fragment.activity
                    if (activity2 !is DigiAuthActivity) {
                        null
                    } else {
                        activity2
                    }?.let {
                        // Both fields are read as typed, so blank inputs reach authenticate as
                        // empty strings, and nothing is checked here.
                        val email = binding2.emailEditText.text.toString()
                        val password = binding2.passwordEditText.text.toString()
                        (it.viewModel.value as DigiAuthViewModel)
                            .authenticate(AuthType.SIGN_IN, email, password)
                    }
                }
            }
        }
    }
}
