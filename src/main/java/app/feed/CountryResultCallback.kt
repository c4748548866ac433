package app.feed

import androidx.activity.result.ActivityResultCallback
import app.country.Country
import app.onboarding.profile.ProfileCompletionFragment
import app.onboarding.profile.countryText

/** Receives the nationality picked in the country list, and shows the form again with it. */
class CountryResultCallback(private val fragment: ProfileCompletionFragment) :
    ActivityResultCallback<Country?> {
    override fun onActivityResult(result: Country?) {
        if (result == null) return
        fragment.getCountryViewModel().profile?.nationalityInfo = result
        fragment.binding?.countryText?.text = result.name
        fragment.bindProfile()
    }
}
