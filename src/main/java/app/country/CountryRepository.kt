package app.country

/**
 * The countries the nationality picker offers.
 */
interface CountryRepository {
    fun getCountries(): List<Country>
}
