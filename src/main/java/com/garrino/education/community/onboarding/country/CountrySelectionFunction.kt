package com.garrino.education.community.onboarding.country

import app.country.Country

/**
 * Called with the country the user taps in the country list.
 */
fun interface CountrySelectionFunction {
    operator fun invoke(country: Country)
}
