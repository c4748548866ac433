package app.country.ui

import app.country.CountryRepositoryHolder

/**
 * Suspends while the holder's countryRepository loads all countries.
 */
suspend fun CountryRepositoryHolder.getCountryList() = countryRepository.getCountries()
