package app.country.ui

import com.garrino.education.community.onboarding.country.SearchCountryViewModel

/**
 * Suspends until the repository returns the countries, so it must be called from a coroutine.
 */
suspend fun SearchCountryViewModel.getCountryList() = countryUseCase.repository.getCountries()
