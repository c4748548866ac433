/*
 * Holds one CountryRepository reference, exposed read-only through its property.
 */
package app.country

class CountryRepositoryHolder(val countryRepository: CountryRepository)
