/*
 * Serializable value holding a country's name and code, compared by value.
 */
package app.country

import java.io.Serializable

data class Country(val name: String, val code: String) : Serializable
