/*
 * Lists every ISO country that Java's Locale knows, named in the default locale, sorted by name
 * with France first.
 */
package app.countries

import app.country.Country
import app.country.CountryRepository as CountryProvider
import java.util.Locale

class CountryListProvider: CountryProvider {
    override fun getCountries(): List<Country> {
        val root = Locale.getISOCountries().map { iso ->
            val locale = Locale("", iso)
            Country(locale.displayCountry, locale.country)
        }

        // Return a sorted list of countries
        return root.sortedWith { a, b ->
            when {
                // Two FR entries compare equal; other names compare by character code, so German
                // "Österreich" sorts after "Zypern".
                a.code == "FR" && b.code == "FR" -> 0

                // France at the top of the list
                a.code == "FR" -> -1
                b.code == "FR" -> 1

                else -> a.name.compareTo(b.name)
            }
        }
    }
}
