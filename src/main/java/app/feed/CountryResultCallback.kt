package app.feed

import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isVisible
import app.country.Country
import app.onboarding.profile.ProfileCompletionFragment
import app.onboarding.profile.cityInput
import app.onboarding.profile.countryText

/**
 * Receives the nationality picked in the country list and shows the form again with it: the
 * postal code typed for another country is cleared, and the postal code and status fields (the
 * second group) are shown for France only. This is the profile form's branch of RefreshListener,
 * which stays out of the build (its other branches name classes that exist nowhere).
 */
class CountryResultCallback(private val fragment: ProfileCompletionFragment) :
    ActivityResultCallback<Country?> {
    override fun onActivityResult(result: Country?) {
        if (result == null) return
        fragment.getCountryViewModel().profile?.nationalityInfo = result
        fragment.binding?.countryText?.text = result.name
        // The field's watcher clears the profile's postal code with it.
        fragment.binding?.cityInput?.text = null
        fragment.binding?.secondGroup?.isVisible = result.code == "FR"
        fragment.bindProfile()
    }
}
