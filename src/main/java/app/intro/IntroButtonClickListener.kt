/*
 * Click handler shared by two screens, chosen by mode: mode 0 treats the host as IntroFragment and
 * starts sign-in, while any other mode treats the host as ProfileCompletionFragment, checks the
 * visible mobile number and postal code fields against the view model's profile and saves only
 * when both checks pass. A host of the wrong type for its mode throws ClassCastException.
 */
package app.intro
import com.garrino.education.community.R

import android.view.View
import androidx.fragment.app.Fragment
import app.auth.AuthType
import app.onboarding.profile.ProfileCompletionFragment
import app.onboarding.profile.SaveProfileContinuation
import app.onboarding.profile.mobileNumberInputLayout
import app.onboarding.profile.number
import app.onboarding.profile.postalCode
import app.onboarding.profile.postalCodeInputLayout
import app.util.ProfileSaveCallback

class IntroButtonClickListener(private val mode: Int, private val host: Fragment): View.OnClickListener {
  override fun onClick(v: View?) {
    when (mode) {
      0 -> {
        val fragment = host as IntroFragment
        fragment.authLauncher.launch(AuthType.SIGN_IN)
      }

      else -> {
        val fragment = host as ProfileCompletionFragment

        val mobileNumber = fragment.getCountryViewModel().getProfile()?.statusRelatedProfileInfo?.number

        var failed = false
        if (fragment.binding?.mobileNumberInputLayout?.visibility == View.VISIBLE) {
          // A null number passes; only a non-null number whose length is not 12 fails, and only
          // while the field is shown.
          if (mobileNumber != null && mobileNumber.length != 12) {
            failed = true
            fragment.binding?.mobileNumberInputLayout?.error = fragment.getString(R.string.profile_error_mobile_number)
            fragment.binding?.mobileNumberInputLayout?.requestFocus()
          }
        }

        val postalCode = fragment.getCountryViewModel().getProfile()?.postalCode

        // Both checks always run so both errors can show; when both fail, the postal code field
        // requests focus last and keeps it.
        if (fragment.binding?.postalCodeInputLayout?.visibility == View.VISIBLE) {
          if (postalCode != null && postalCode.length != 5) {
            failed = true
            fragment.binding?.postalCodeInputLayout?.error = fragment.getString(R.string.profile_error_postal_code)
            fragment.binding?.postalCodeInputLayout?.requestFocus()
          }
        }

        if (!failed) {
          val viewModel = fragment.getCountryViewModel()
          viewModel.save(SaveProfileContinuation(viewModel, null), ProfileSaveCallback(2, viewModel))
        }
      }
    }
  }
}
